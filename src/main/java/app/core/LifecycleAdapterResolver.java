/*
 * Sorts a lifecycle observer class into kind 1 (reflection-driven) or kind 2 (generated adapter),
 * and caches the answer per class. getObserverKind first looks for a generated companion class
 * named after the observer with "_LifecycleAdapter" appended, and stores its constructor when
 * found. Otherwise it scans for methods carrying OnLifecycleEventAnnotation. If there are none, it
 * merges the adapter constructors already recorded for the superclass and interfaces. adapterCache
 * maps a class to its kind and adapterInfoCache maps a class to its constructor list; newAdapter
 * later invokes one of those constructors on an observer.
 */
package app.core;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class LifecycleAdapterResolver {
    /**
     * Maps a class to its observer kind, 1 or 2. A cached entry answers getObserverKind at once.
     */
    public static final HashMap adapterCache = new HashMap();
    /**
     * Maps a class to its list of adapter constructors. Entries exist for kind-2 classes and are
     * read when a subclass merges its parents' entries.
     */
    public static final HashMap adapterInfoCache = new HashMap();

    /**
     * Returns the generated adapter built for observer.
     * Reflection failures from the constructor are rethrown wrapped in RuntimeException.
     */
    public static Object newAdapter(Constructor constructorToce, Tag observer) {
        try {
            // The only argument is the observer itself, matching the one-parameter constructor
            // looked up in getObserverKind.
            return constructorToce.newInstance(observer);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e2) {
            throw new RuntimeException((Throwable) e2);
        } catch (InvocationTargetException e3) {
            throw new RuntimeException((Throwable) e3);
        }
    }

    public static int getObserverKind(Class klass) {
        HashMap cache = LifecycleAdapterResolver.adapterCache;
        Integer cached = (Integer) cache.get(klass);
        if (cached != null) {
            return (int) cached;
        }
        int type;
        String canonicalName = klass.getCanonicalName();
        // Classes with no canonical name, such as anonymous or local classes, are treated as kind
        // 1 and get no adapter lookup.
        if (canonicalName != null) {
            Constructor constructor = null;
            try {
                Package pkg = klass.getPackage();
                String fullName = klass.getCanonicalName();
                String pkgName = pkg != null ? pkg.getName() : "";
                pkgName.getClass();
                if (pkgName.length() != 0) {
                    fullName.getClass();
                    // Strips the package and its dot while keeping the outer class name. For
                    // package "a.b" and canonical name "a.b.Outer.Inner" this gives "Outer.Inner".
                    fullName = fullName.substring(pkgName.length() + 1);
                }
                fullName.getClass();
                // Dots become underscores, so "Outer.Inner" gives "Outer_Inner_LifecycleAdapter",
                // which is then loaded from the same package.
                String className = StringSearch.replaceAll(fullName, ".", "_").concat("_LifecycleAdapter");
                Class klassToCalculateCapacity = Class.forName(pkgName.length() != 0 ? new StringBuilder().append(pkgName).append(".").append(className).toString() : className);
                // The adapter must declare a constructor taking exactly the observer class. A
                // missing constructor is a hard error, while a missing adapter class just falls
                // through to the scan.
                Constructor constructor2 = klassToCalculateCapacity.getDeclaredConstructor(new Class[] { klass });
                if (!constructor2.isAccessible()) {
                    // Making the constructor accessible lets newAdapter invoke it later even if it
                    // is not public.
                    constructor2.setAccessible(true);
                }
                constructor = constructor2;
            } catch (ClassNotFoundException e) {
                // No generated adapter exists for this class.
            } catch (NoSuchMethodException e2) {
                throw new RuntimeException((Throwable) e2);
            }
            HashMap cache2 = LifecycleAdapterResolver.adapterInfoCache;
            if (constructor != null) {
                // A direct adapter is stored as a one-element list, so every kind-2 entry has the
                // list shape that subclasses merge.
                cache2.put(klass, CollectionSizes.singletonList(constructor));
                type = 2;
            } else {
                ReflectionCache reflection = ReflectionCache.INSTANCE;
                HashMap cache3 = reflection.annotationCache;
                // annotationCache in the shared ReflectionCache remembers per class whether any
                // declared method is annotated, so the method scan runs once per class.
                Boolean boxed = (Boolean) cache3.get(klass);
                boolean hasLifecycleMethods;
                if (boxed == null) {
                    Method[] methods;
                    try {
                        methods = klass.getDeclaredMethods();
                    } catch (NoClassDefFoundError e3) {
                        // getDeclaredMethods can throw NoClassDefFoundError when a method
                        // signature names a class that is missing at runtime. It is rethrown as
                        // IllegalArgumentException with guidance.
                        throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", e3);
                    }
                    int i = 0;
                    int len = methods.length;
                    while (true) {
                        if (i >= len) {
                            cache3.put(klass, Boolean.FALSE);
                            hasLifecycleMethods = false;
                            break;
                        }
                        // The scan stops at the first annotated method and passes the whole method
                        // array to storeMethods. Only the no-annotation outcome is written to
                        // annotationCache here.
                        if (((OnLifecycleEventAnnotation) methods[i].getAnnotation(OnLifecycleEventAnnotation.class)) != null) {
                            reflection.storeMethods(klass, methods);
                            hasLifecycleMethods = true;
                            break;
                        }
                        i++;
                    }
                } else {
                    hasLifecycleMethods = boxed;
                }
                if (hasLifecycleMethods) {
                    type = 1;
                } else {
                    Class superclass = klass.getSuperclass();
                    List dispatchers = null;
                    // Only supertypes assignable to Tag count. Any such supertype of kind 1 makes
                    // this class kind 1 too.
                    if (superclass != null && Tag.class.isAssignableFrom(superclass)) {
                        superclass.getClass();
                        if (getObserverKind(superclass) == 1) {
                            cache.put(klass, 1);
                            return 1;
                        }
                        // The recursive call returned kind 2, and every kind-2 path records an
                        // adapterInfoCache entry, so the entry is present here.
                        Object parentInfo = cache2.get(superclass);
                        parentInfo.getClass();
                        Collection c = (Collection) parentInfo;
                        // The list is copied, so appending interface constructors does not change
                        // the superclass's cached list.
                        dispatchers = new ArrayList(c);
                    }
                    Class[] interfaces = klass.getInterfaces();
                    interfaces.getClass();
                    for (Class iface : interfaces) {
                        if (iface != null && Tag.class.isAssignableFrom(iface)) {
                            iface.getClass();
                            if (getObserverKind(iface) == 1) {
                                cache.put(klass, 1);
                                return 1;
                            } else {
                                if (dispatchers == null) {
                                    dispatchers = new ArrayList();
                                }
                                Object ifaceInfo = cache2.get(iface);
                                ifaceInfo.getClass();
                                Collection c2 = (Collection) ifaceInfo;
                                // Constructors from every Tag interface are appended after the
                                // superclass's, and duplicates are kept.
                                dispatchers.addAll(c2);
                            }
                        }
                    }
                    // dispatchers stays null only when no supertype is a Tag, which leaves the
                    // class as kind 1.
                    if (dispatchers != null) {
                        cache2.put(klass, dispatchers);
                        type = 2;
                    } else {
                        type = 1;
                    }
                }
            }
        } else {
            type = 1;
        }
        cache.put(klass, type);
        return type;
    }
}
