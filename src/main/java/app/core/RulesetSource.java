package app.core;

/** Built-in routing rulesets, each read from the app's assets by file name. */
public enum RulesetSource {
    WHITE("custom_routing_white");

    public final String fileName;

    RulesetSource(String fileName) {
        this.fileName = fileName;
    }
}
