package app.core;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.internal.TypeIntrinsics;

/**
 * Kotlin stdlib collection helpers ({@code CollectionsKt}) under the names their callers use:
 * capacity estimates, single-element and array lists, list builders.
 */
public final class CollectionSizes {
    /** The plan cards' gap between cards, in dp. */
    public static final float defaultGap = 12.0f;

    private CollectionSizes() {
    }

    /** The collection's size, or {@code defaultSize} when the iterable is not a collection. */
    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    public static int collectionSizeOrDefault(Iterable items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    public static int sizeHint(Iterable items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    public static int capacityFor(Iterable items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    public static List listOf(Object item) {
        return CollectionsKt.listOf(item);
    }

    public static List listOf(Object[] items) {
        return CollectionsKt.listOf(items);
    }

    public static List asList(Object[] items) {
        return CollectionsKt.listOf(items);
    }

    public static List singletonList(Object item) {
        return CollectionsKt.listOf(item);
    }

    public static List listOfSingle(Object item) {
        return CollectionsKt.listOf(item);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    /** A new list builder; {@link #distinctOf} finishes it. */
    public static ListBuilder newListBuilder() {
        return (ListBuilder) CollectionsKt.createListBuilder();
    }

    /** Finishes a list builder into a read-only list. */
    public static List distinctOf(List builder) {
        return CollectionsKt.build(builder);
    }

    public static Map asMutableMap(Object map) {
        return TypeIntrinsics.asMutableMap(map);
    }

    /** The About screen, under the name AboutActivity calls it by. */
    public static void render(ValueSupplier onBack, Composer composer, int changed) {
        AboutScreen.render(onBack, composer, changed);
    }

    /** The backup screen, under the name BackupActivity calls it by. */
    public static void renderScreen(kotlinx.coroutines.flow.StateFlow statusState, kotlinx.coroutines.flow.StateFlow progressState,
            kotlin.jvm.functions.Function1 onBackup, ValueSupplier onShare, kotlin.jvm.functions.Function1 onRestore, ValueSupplier onCleanup,
            kotlin.jvm.functions.Function1 onWebDavConfig, ValueSupplier onBack, Composer composer, int changed) {
        BackupScreen.render(statusState, progressState, onBackup, onShare, onRestore, onCleanup, onWebDavConfig, onBack, composer, changed);
    }

    /** The check row that SwitchedContent kind 1 restarts: in no file and built by nothing, so this only throws. */
    public static void checkRow(String title, boolean enabled, ValueSupplier onClick, UiModifier modifier, UiComposer composer, int changed) {
        throw new UnsupportedOperationException("CollectionSizes.checkRow is in no file");
    }
}
