/*
 * Deletes text around the selection of an EditingBuffer: up to lengthBeforeCursor steps before its
 * start and up to lengthAfterCursor steps after its end. Each step takes one char, or a whole
 * surrogate pair. Both spans are measured first and clamped to the buffer ends. The span after the
 * selection is then deleted before the span before it.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds the two step counts from construction; invoke applies them to whichever EditingBuffer it
 * receives.
 */
public final class DeleteSurroundingEdit implements Function1 {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public DeleteSurroundingEdit(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
    }

    @Override
    public final Object invoke(Object obj) {
        EditingBuffer editingBuffer = (EditingBuffer) obj;
        int before = this.lengthBeforeCursor;
        int after = this.lengthAfterCursor;
        // Either count being negative is reported through ArgumentChecks.fail, with both values in
        // the message.
        if (before < 0 || after < 0) {
            ArgumentChecks.fail("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + before + " and " + after + " respectively.");
        }
        int step = 0;
        int deleteBefore = 0;
        // Widen by two chars whenever a surrogate pair would otherwise be split.
        for (int i = 0; i < before; i++) {
            int next = deleteBefore + 1;
            long j = editingBuffer.selection;
            BufferText bufferText = editingBuffer.text;
            int start = TextRange.min(j);
            long j1 = editingBuffer.selection;
            // Stops at the buffer start. With selection start 3 and five steps requested, plain
            // chars give 1, then 2, then next = 3 reaches the start, so all 3 chars before are
            // taken.
            if (start <= next) {
                deleteBefore = TextRange.min(j1);
                break;
            }
            // Looks at the char the span would grow into and the one before it. A high/low pair
            // there is taken whole in a single step.
            char charAt = bufferText.charAt(TextRange.min(j1) - next - 1);
            char charAt1 = bufferText.charAt(TextRange.min(editingBuffer.selection) - next);
            if (Character.isHighSurrogate(charAt) && Character.isLowSurrogate(charAt1)) {
                deleteBefore += 2;
            } else {
                deleteBefore = next;
            }
        }
        int deleteAfter = 0;
        // step starts at 0 from its declaration above, and the before loop uses its own counter,
        // so all lengthAfterCursor steps run here.
        for (; step < after; step++) {
            int next = deleteAfter + 1;
            long j2 = editingBuffer.selection;
            BufferText bufferText2 = editingBuffer.text;
            // Clamps at the buffer end. With length 10, selection end 8 and five steps, the first
            // step takes 1, then 8 + 2 >= 10 sets the span to 10 - 8 = 2.
            if (TextRange.max(j2) + next >= bufferText2.length()) {
                deleteAfter = bufferText2.length() - TextRange.max(editingBuffer.selection);
                break;
            }
            char charAt = bufferText2.charAt(TextRange.max(editingBuffer.selection) + next - 1);
            char charAt1 = bufferText2.charAt(TextRange.max(editingBuffer.selection) + next);
            if (Character.isHighSurrogate(charAt) && Character.isLowSurrogate(charAt1)) {
                deleteAfter += 2;
            } else {
                deleteAfter = next;
            }
        }
        // Deleting after the selection first leaves every position before the selection end
        // unchanged, so the before span computed from the selection start still lines up.
        EditHelpers.deleteRange(editingBuffer, TextRange.max(editingBuffer.selection), TextRange.max(editingBuffer.selection) + deleteAfter);
        EditHelpers.deleteRange(editingBuffer, TextRange.min(editingBuffer.selection) - deleteBefore, TextRange.min(editingBuffer.selection));
        return Unit.INSTANCE;
    }
}
