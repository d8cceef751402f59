/*
 * Stand-in for ARouter's @Route (com.alibaba:arouter-annotation), whose CLASS retention no router
 * can read on the JVM: this one is kept at run time, for the router in
 * com.alibaba.android.arouter.launcher.ARouter.
 */
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The route path of an activity.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Route {
    String path();

    String name() default "";
}
