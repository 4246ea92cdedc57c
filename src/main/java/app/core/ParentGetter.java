/*
 * Function object that wraps ViewParent.getParent: invoke casts its argument to ViewParent and
 * returns that object's parent. INSTANCE is the shared instance.
 */
package app.core;

import android.view.ViewParent;
import kotlin.jvm.functions.Function1;

public final class ParentGetter extends FunctionReferenceBase implements Function1 {
   public static final ParentGetter INSTANCE = new ParentGetter(1, ViewParent.class, "getParent", "getParent()Landroid/view/ViewParent;", 0);

   public ParentGetter(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object p0) {
      return ((ViewParent) p0).getParent();
   }
}
