package com.obnonor.server.xml.events;

import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.PerformanceMeterFactory;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;

import java.text.MessageFormat;

/**
 * The log and performance meter shared by the classes that pass document events to the other
 * nodes of a cluster, and the form of the document changes they pass.
 */
public interface DocumentConstants
{
    public static final Log s_log = LogFactory.getLog("DocumentEvents");

    public static final PerformanceMeter s_perfMeter = PerformanceMeterFactory.getPerformanceMeter("DocumentEvents");

    /**
     * An XUpdate modifications document: {0} is the name of the document changed, {1} the
     * directives.
     */
    public static final MessageFormat MODIFICATIONS_DEF = new MessageFormat(
        "<xm:modifications document=\"{0}\" xmlns:xm=\"http://openxal.org/core/xmodify\">{1}</xm:modifications>");
}
