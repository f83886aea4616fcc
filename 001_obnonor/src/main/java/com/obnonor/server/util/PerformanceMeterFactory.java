package com.obnonor.server.util;

import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.Utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * <p>
 * This is a Factory to get an PerformanceMeter implementation, if
 * that exists in the system.
 * </p>
 *
 *
 */
public class PerformanceMeterFactory {

    /**
     * Implementations are looked up by name at runtime. When a class is absent, its getter returns
     * null.
     */
    private static final String PERF_METER_IMPL_CLASS = "com.obnonor.server.util.PerformanceMeterImpl";
    private static final String INTERVAL_PERF_METER_IMPL_CLASS = "com.obnonor.server.util.IntervalPerformanceMeterImpl";

    private static Constructor s_perfMeterConstructor = null;
    private static Constructor s_intervalPerfMeterConstructor = null;

    /* Log */
    static private Log s_log = LogFactory.getLog("PerformanceMeterFactory");

    /**
     * Obtain an instance of the PerformanceMeter for a particular
     * key.
     * @param key The key to associate
     * @return The instance of the performance meter
     */
    public static synchronized PerformanceMeter getPerformanceMeter(String key) {

        // Retried on every call while the constructor is missing, so an absent implementation
        // costs a lookup each time.
        if (s_perfMeterConstructor == null) {
            loadConstructor();

            if (s_perfMeterConstructor == null) {
                return null;
            }
        }

        try {
            Object o = s_perfMeterConstructor.newInstance(key);
            return (PerformanceMeter) o;
        } catch (IllegalArgumentException e) {
            // Failures are logged at level 3 and null is returned, so callers must handle null.
            s_log.log(Log.EXCEPTION, e);
        } catch (InstantiationException e) {
            s_log.log(Log.EXCEPTION, e);
        } catch (IllegalAccessException e) {
            s_log.log(Log.EXCEPTION, e);
        } catch (InvocationTargetException e) {
            s_log.log(Log.EXCEPTION, e);
        }

        return null;

    }


    /**
     * Obtain an instance of the IntervalPerformanceMeter for a particular
     * key.
     * @param key The key to associate
     * @return The instance of the performance meter
     */
    public static synchronized PerformanceMeter getIntervalPerformanceMeter(String key) {

        if (s_intervalPerfMeterConstructor == null) {
            loadConstructor();

            if (s_intervalPerfMeterConstructor == null) {
                return null;
            }
        }

        try {
            Object o = s_intervalPerfMeterConstructor.newInstance(key);
            return (PerformanceMeter) o;
        } catch (IllegalArgumentException e) {
            s_log.log(Log.EXCEPTION, e);
        } catch (InstantiationException e) {
            s_log.log(Log.EXCEPTION, e);
        } catch (IllegalAccessException e) {
            s_log.log(Log.EXCEPTION, e);
        } catch (InvocationTargetException e) {
            s_log.log(Log.EXCEPTION, e);
        }

        return null;

    }

    /**
     * Fills both constructors. It is called only from the synchronized getters, which share the
     * class lock.
     */
    private static void loadConstructor() {

        try {
            Class perfMeterClass = Utils.getClass(PERF_METER_IMPL_CLASS);
            // A missing plain implementation does not prevent the interval lookup below.
            if (perfMeterClass != null) {
                // Implementations need a public constructor taking the key as a String.
                s_perfMeterConstructor = perfMeterClass.getConstructor(new Class[]{String.class});
            }

        } catch (SecurityException e) {
            s_log.log(Log.EXCEPTION, e);
        } catch (NoSuchMethodException e) {
            s_log.log(Log.EXCEPTION, e);
        }


        try {
            Class intervalPerfMeterClass = Utils.getClass(INTERVAL_PERF_METER_IMPL_CLASS);
            if (intervalPerfMeterClass == null) {
                return;
            }
            s_intervalPerfMeterConstructor = intervalPerfMeterClass.getConstructor(new Class[]{String.class});

        } catch (SecurityException e) {
            s_log.log(Log.EXCEPTION, e);
        } catch (NoSuchMethodException e) {
            s_log.log(Log.EXCEPTION, e);
        }

    }


}
