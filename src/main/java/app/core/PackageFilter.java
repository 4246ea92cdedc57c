/*
 * Runs one of two suspendable jobs chosen by the constructor used. Variant 0 maps the AppInfo list
 * to package names and keeps those the rules accept, returning them as an immutable list. Variant
 * 1 changes the selectedPackages set of a PackageList. invoke always builds a fresh instance
 * through create before running invokeSuspend.
 */
package app.core;

import com.belvetec.ang.dto.AppInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

// Variant 0 filters package names; variant 1 adds or removes a package from a selection.
public final class PackageFilter extends ContinuationLambdaBase implements Function2 {
   /**
    * Set only by the constructors, to 0 or 1. It selects the branch in invoke, invokeSuspend and
    * create.
    */
   public final int variant;
   /**
    * For variant 0 this holds the List of AppInfo and value holds the packages string. For variant
    * 1 it holds the PackageList and value holds the package to add or remove.
    */
   public final Object source;
   public final Object value;
   public final boolean enabled;

   public PackageFilter(List apps, String packages, boolean enabled, Continuation continuation) {
      super(2, continuation);
      this.variant = 0;
      this.source = apps;
      this.value = packages;
      this.enabled = enabled;
   }

   public PackageFilter(boolean enabled, PackageList packageList, Object packageName, Continuation continuation) {
      super(2, continuation);
      this.variant = 1;
      this.enabled = enabled;
      this.source = packageList;
      this.value = packageName;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      switch (this.variant) {
         case 0:
            // Variant 0 passes the filtered list back to the caller. Variant 1 discards
            // invokeSuspend's result and returns Unit.
            return ((PackageFilter)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
         default:
            ((PackageFilter)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch (this.variant) {
         case 0: {
            ResultKt.throwOnFailure(result);
            Iterable apps = (List)this.source;
            // The list is presized from the collection size, with 10 used when the size cannot be
            // taken.
            ArrayList packageNames = new ArrayList<>(CollectionParsers.collectionSizeOrDefault(apps, 10));
            for (AppInfo info : (Iterable<AppInfo>)apps) {
               packageNames.add(info.getPackageName());
            }

            String packages = (String)this.value;
            ResultList matched = new ResultList(packageNames.size());
            int count = packageNames.size();
            int index = 0;
            while (index < count) {
               String packageName = (String)packageNames.get(index);
               index++;
               boolean include;
               if (this.enabled) {
                  // The webview check comes before the "com.google" prefix check. Without that
                  // order, "com.google.android.webview" would match the prefix and be included;
                  // here it is always excluded when enabled.
                  if (AppUtils.objectsEqual(packageName, "com.google.android.webview")) {
                     include = false;
                  } else if (JvmStringUtils.startsWith(packageName, "com.google", false)) {
                     // With enabled set, a name that passes the prefix check is kept even if
                     // packages does not mention it.
                     include = true;
                  } else {
                     include = StringUtils.contains(packages, packageName, false);
                  }
               } else {
                  // With enabled off, there are no special cases: every name depends only on
                  // StringUtils.contains against packages.
                  include = StringUtils.contains(packages, packageName, false);
               }

               if (include) {
                  matched.add(packageName);
               }
            }

            return TextReaders.toImmutable(matched);
         }
         default: {
            ResultKt.throwOnFailure(result);
            // Changes the PackageList's set in place. Because it is a HashSet, adding a package
            // already present or removing one that is absent leaves the set unchanged.
            HashSet selected = ((PackageList)this.source).selectedPackages;
            if (this.enabled) {
               selected.add(this.value);
            } else {
               selected.remove(this.value);
            }

            return Unit.INSTANCE;
         }
      }
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      switch (this.variant) {
         case 0:
            // Copies every field into a new instance bound to the given continuation. Each invoke
            // therefore runs on its own copy and leaves this one untouched.
            return new PackageFilter((List)this.source, (String)this.value, this.enabled, continuation);
         default:
            return new PackageFilter(this.enabled, (PackageList)this.source, this.value, continuation);
      }
   }
}
