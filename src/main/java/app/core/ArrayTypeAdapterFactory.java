/*
 * Supplies array adapters to the codec. For a plain array class or a generic array type, it
 * fetches the element adapter from the codec and wraps it in an ArrayAdapter. For every other type
 * it returns null to signal that it has no adapter.
 */
package app.core;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public class ArrayTypeAdapterFactory implements AdapterFactory {
   @Override
   public final ValueAdapter create(JsonCodec codec, TypeToken token) {
      Type type = token.getType();
      if (!(type instanceof GenericArrayType) && (!(type instanceof Class) || !((Class)type).isArray())) {
         return null;
      } else {
         Type componentType;
         if (type instanceof GenericArrayType) {
            componentType = ((GenericArrayType)type).getGenericComponentType();
         } else {
            componentType = ((Class)type).getComponentType();
         }

         ValueAdapter componentAdapter = codec.getAdapter(TypeToken.get(componentType));
         return new ArrayAdapter(codec, componentAdapter, ArrayUtils.toRawClass(componentType));
      }
   }
}
