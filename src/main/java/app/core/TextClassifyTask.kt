/*
 * Converts input to a classifier, then passes it to classifyTextInternal.
 */
package app.core

suspend fun TextClassificationController.classifyText(text: CharSequence, timeout: Long, input: Any?) {
    val classifier = Checks.toTextClassifier(input)
    classifyTextInternal(text, timeout, classifier)
}
