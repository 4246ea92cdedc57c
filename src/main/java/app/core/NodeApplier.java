package app.core;

/** The step run on a new layout node after its setters (Updater.init's block), under the licence card's name. */
public interface NodeApplier extends kotlin.jvm.functions.Function1 {
}
