package com.blankj.utilcode.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Method;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for utilcodex's BusUtils, whose served class dispatches only after a Gradle plugin
 * step: post finds the registered objects' @Bus methods of the tag by reflection.
 */
public final class BusUtils {
    private static final CopyOnWriteArrayList<Object> BUSES = new CopyOnWriteArrayList<>();

    public static void register(Object bus) {
        BUSES.addIfAbsent(bus);
    }

    public static void unregister(Object bus) {
        BUSES.remove(bus);
    }

    /**
     * Calls each registered @Bus method of the tag on this thread; one with no parameter is
     * called without the arg.
     */
    public static void post(String tag, Object arg) {
        for (Object bus : BUSES) {
            for (Method method : bus.getClass().getMethods()) {
                Bus annotation = method.getAnnotation(Bus.class);
                if (annotation == null || !annotation.tag().equals(tag)) {
                    continue;
                }
                try {
                    if (method.getParameterTypes().length == 0) {
                        method.invoke(bus);
                    } else {
                        method.invoke(bus, arg);
                    }
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface Bus {
        String tag();
    }
}
