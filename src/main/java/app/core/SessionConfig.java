/*
 * Holds one of two unrelated configurations in the same Object fields, told apart by mode. The
 * list constructor (mode 1) describes a camera session: de-duplicated use cases, an effects list,
 * the default frame-rate range, empty required and preferred feature groups, a TaggedHandler and a
 * shared executor. It validates the feature-group rules, throwing on the first violation. The
 * Context constructor (mode 0) prepares a tooltip popup: it inflates the tooltip layout, finds its
 * message view and fills in window layout parameters. Every read must cast a field according to
 * mode, as toString does when it prints the fields for mode 1 only.
 */
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.util.Range;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.quietstorm.ng.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;

public final class SessionConfig {
    public final int mode;

    public final Object useCases;
    public final Object frameRateRange;
    public final Object effects;
    public final Object requiredFeatureGroup;
    public final Object preferredFeatureGroup;
    public final Object executor;
    public final Object buffer;

    /**
     * Builds the mode 1 camera session form: arrayList holds the use cases and list holds the
     * effects.
     */
    public SessionConfig(ArrayList arrayList, List list) {
        this.mode = 1;
        list.getClass();
        Range defaultRange = FrameRates.DEFAULT_RANGE;
        defaultRange.getClass();
        this.effects = list;
        this.frameRateRange = defaultRange;
        this.requiredFeatureGroup = EmptySet.INSTANCE;
        this.preferredFeatureGroup = EmptyList.INSTANCE;
        // Passing through a set drops repeated use cases, so [a, b, a] leaves two entries.
        List distinctUseCases = ListUtils.toList(ListUtils.toMutableSet(arrayList));
        this.useCases = distinctUseCases;
        this.buffer = new TaggedHandler(5);
        // The executor comes from the shared helper, so it may be shared with other users of that
        // helper.
        ScheduledExecutorService orCreateExecutor = UiHelpers2.getOrCreateExecutor();
        orCreateExecutor.getClass();
        this.executor = orCreateExecutor;
        if (!defaultRange.equals(defaultRange)) {
            Iterator it = distinctUseCases.iterator();
            while (it.hasNext()) {
                if (((CameraUseCase) it.next()).config.containsOption(UseCaseOptions.OPTION_TARGET_FRAME_RATE)) {
                    Preconditions.requireFailed("Can't set target frame rate on a UseCase (by Preview.Builder.setTargetFrameRate() or VideoCapture.Builder.setTargetFrameRate()) if the frame rate range has already been set in the SessionConfig.");
                    throw null;
                }
            }
        }

        Set set = (Set) this.requiredFeatureGroup;
        List list2 = (List) this.preferredFeatureGroup;
        // The feature-group rules below apply only when either feature collection is non-empty,
        // and each violation stops construction with an exception.
        if (!set.isEmpty() || !list2.isEmpty()) {
            Iterable required = set;
            // Required entries are grouped by feature type; two entries of the same type, for
            // example two dynamic-range values, fail as a conflict that lists both.
            ArrayList featureTypes = new ArrayList<>(CollectionSizes.sizeOrDefault(required, 10));
            for (FeatureEntry entry : (Iterable<FeatureEntry>) required) {
                featureTypes.add(entry.getFeatureType());
            }
            for (FeatureType type : (List<FeatureType>) ListUtils.toList(ListUtils.toMutableSet(featureTypes))) {
                ArrayList sameType = new ArrayList<>();
                for (Object entry : required) {
                    if (((FeatureEntry) entry).getFeatureType() == type) {
                        sameType.add(entry);
                    }
                }
                if (sameType.size() > 1) {
                    Checks.failWithValue(sameType, "requiredFeatures has conflicting feature values: ");
                    throw null;
                }
            }
            // Converting to a set exposes repeated preferred values, because the set is then
            // smaller than the list.
            if (ListUtils.toSet(list2).size() != list2.size()) {
                ArgumentErrors.failWrapped("Duplicate values in preferredFeatures(", list2, 41);
                throw null;
            }
            // Any value that is both required and preferred is rejected, and the message lists the
            // overlap.
            Set duplicates = ListUtils.intersect(required, list2);
            if (!duplicates.isEmpty()) {
                Checks.failWithValue(duplicates, "requiredFeatures and preferredFeatures have duplicate values: ");
                throw null;
            }
            Iterator it2 = distinctUseCases.iterator();
            while (it2.hasNext()) {
                CameraUseCase useCase = (CameraUseCase) it2.next();
                FeatureGroupTypeResolver resolver = FeatureGroupType.RESOLVER;
                resolver.getClass();
                // A use case that resolves to no feature-group type fails with its own string form
                // in the message.
                if (FeatureGroupTypeResolver.of(useCase) == FeatureGroupType.UNDEFINED) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(useCase);
                    sb.append(" is not supported with feature group");
                    throw new IllegalArgumentException(sb.toString().toString());
                }
                // The instanceof tests run in order, and any type not matched falls back to the
                // label "UseCase".
                String name = useCase instanceof PreviewUseCase ? "Preview" : useCase instanceof ImageCaptureUseCase ? "ImageCapture" : useCase instanceof ImageAnalysisUseCase ? "ImageAnalysis" : ResultKt.isVideoCapture(useCase) ? "VideoCapture" : "UseCase";
                // Find the first feature type whose value is already set directly on the use case
                Iterator it3 = FeatureType.ENTRIES.iterator();
                FeatureType feature = null;
                while (it3.hasNext()) {
                    FeatureType candidate = (FeatureType) it3.next();
                    resolver.getClass();
                    boolean isSet;
                    // Ordinals map to a directly set option: 0 is dynamic range, 1 is target frame
                    // rate, 2 is either stabilization option, 3 is image output format, and 4 is a
                    // default-quality option read with TRUE as the default, so only an explicit
                    // FALSE counts.
                    switch (candidate.ordinal()) {
                        case 0:
                            isSet = useCase.config.containsOption(DynamicRangeOptions.OPTION_DYNAMIC_RANGE);
                            break;
                        case 1:
                            isSet = useCase.config.containsOption(UseCaseOptions.OPTION_TARGET_FRAME_RATE);
                            break;
                        case 2:
                            isSet = useCase.config.containsOption(UseCaseOptions.OPTION_PREVIEW_STABILIZATION)
                                    || useCase.config.containsOption(UseCaseOptions.OPTION_VIDEO_STABILIZATION);
                            break;
                        case 3:
                            isSet = useCase.config.containsOption(ImageCaptureOptions.OPTION_OUTPUT_FORMAT);
                            break;
                        case 4:
                            isSet = Equality.areEqual(useCase.config.retrieveOption(UseCaseOptions.OPTION_DEFAULT_QUALITY, Boolean.TRUE), Boolean.FALSE);
                            break;
                        default:
                            WhenErrors.noBranchMatched();
                            throw null;
                    }
                    if (isSet) {
                        feature = candidate;
                        break;
                    }
                }
                // A use case with no such option passes; the first one that has an option aborts
                // the whole constructor, so only one use case and feature is ever reported.
                if (feature == null) {
                    continue;
                }
                StringBuilder sb2 = new StringBuilder();
                sb2.append("A ");
                sb2.append(feature.name());
                sb2.append(" value is set to ");
                sb2.append(name);
                sb2.append(" despite using feature groups. Do not use APIs like ");
                // Builds the API hint from the use-case label, for example
                // "Preview.Builder.setTargetFrameRateRange". Ordinal 4 replaces the label with the
                // recorder hint instead.
                switch (feature.ordinal()) {
                    case 0:
                        name = name.concat(".Builder.setDynamicRange");
                        break;
                    case 1:
                        name = name.concat(".Builder.setTargetFrameRateRange");
                        break;
                    case 2:
                        if (ResultKt.isVideoCapture(useCase)) {
                            name = name.concat(".Builder.setVideoStabilizationEnabled");
                        } else {
                            name = name.concat(".Builder.setPreviewStabilizationEnabled");
                        }
                        break;
                    case 3:
                        name = name.concat(".Builder.setOutputFormat");
                        break;
                    case 4:
                        name = "Recorder.Builder.setQualitySelector";
                        break;
                    default:
                        WhenErrors.noBranchMatched();
                        throw null;
                }
                sb2.append(name);
                sb2.append(" while using feature groups. If, for example, ");
                String str;
                switch (feature.ordinal()) {
                    case 0:
                        str = "HDR";
                        break;
                    case 1:
                        str = "60 FPS";
                        break;
                    case 2:
                        str = "stabilization";
                        break;
                    case 3:
                        str = "JPEG_R output format";
                        break;
                    case 4:
                        str = "UHD recording quality";
                        break;
                    default:
                        WhenErrors.noBranchMatched();
                        throw null;
                }
                sb2.append(str);
                sb2.append(" is required, instead set ");
                String str2;
                switch (feature.ordinal()) {
                    case 0:
                        str2 = "GroupableFeature.HDR_HLG10";
                        break;
                    case 1:
                        str2 = "GroupableFeature.FPS_60";
                        break;
                    case 2:
                        str2 = "GroupableFeature.PREVIEW_STABILIZATION";
                        break;
                    case 3:
                        str2 = "GroupableFeature.IMAGE_ULTRA_HDR";
                        break;
                    case 4:
                        str2 = "GroupableFeatures.UHD_RECORDING";
                        break;
                    default:
                        WhenErrors.noBranchMatched();
                        throw null;
                }
                // For a Preview with a target frame rate, the message ends: "...If, for example,
                // 60 FPS is required, instead set GroupableFeature.FPS_60 as either a required or
                // preferred feature."
                String message = StringBuilders.appendAndBuild(sb2, str2, " as either a required or preferred feature.");
                Preconditions.checkFailed(message);
                throw null;
            }
        }
    }

    @Override
    public String toString() {
        // Mode 1 prints its fields after the identity hash in hex, for example
        // "SessionConfig@1a2b3c {useCases=[...], ...}", with viewPort always written as null; any
        // other mode uses Object.toString.
        switch (mode) {
            case 1:
                StringBuilder sb = new StringBuilder("SessionConfig@");
                sb.append(Integer.toHexString(System.identityHashCode(this)));
                sb.append(" {useCases=");
                sb.append((List) useCases);
                sb.append(", frameRateRange=");
                sb.append((Range) frameRateRange);
                sb.append(", requiredFeatureGroup=");
                sb.append((Set) requiredFeatureGroup);
                sb.append(", preferredFeatureGroup=");
                sb.append((List) preferredFeatureGroup);
                sb.append(", effects=");
                sb.append((List) effects);
                sb.append(", viewPort=null");
                sb.append("}");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Builds the mode 0 tooltip form. The fields take these types: preferredFeatureGroup is a
     * WindowManager.LayoutParams, useCases a Rect, buffer and executor int[2] arrays, effects the
     * Context, frameRateRange the inflated view and requiredFeatureGroup its message TextView.
     */
    public SessionConfig(Context context) {
        this.mode = 0;
        this.preferredFeatureGroup = new WindowManager.LayoutParams();
        this.useCases = new Rect();
        this.buffer = new int[2];
        this.executor = new int[2];
        this.effects = context;
        // Inflating with a null root leaves the view without a parent.
        frameRateRange = LayoutInflater.from((Context) effects).inflate(R.layout.abc_tooltip, null);
        this.requiredFeatureGroup = (TextView) ((View) frameRateRange).findViewById(R.id.message);
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) preferredFeatureGroup;
        // The window parameters take the class's simple name as title and the context's package
        // name, then fixed values for window type, size, pixel format, animation style and flags.
        layoutParams.setTitle(SessionConfig.class.getSimpleName());
        ((WindowManager.LayoutParams) preferredFeatureGroup).packageName = ((Context) effects).getPackageName();
        ((WindowManager.LayoutParams) preferredFeatureGroup).type = 1002;
        ((WindowManager.LayoutParams) preferredFeatureGroup).width = -2;
        ((WindowManager.LayoutParams) preferredFeatureGroup).height = -2;
        ((WindowManager.LayoutParams) preferredFeatureGroup).format = -3;
        ((WindowManager.LayoutParams) preferredFeatureGroup).windowAnimations = R.style.Animation_AppCompat_Tooltip;
        ((WindowManager.LayoutParams) preferredFeatureGroup).flags = 24;
    }
}
