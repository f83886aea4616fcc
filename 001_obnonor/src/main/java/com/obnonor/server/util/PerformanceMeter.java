package com.obnonor.server.util;

/**
 * Times named operations: {@link #start(String)} hands out a token and {@link #stop(Token)}
 * records its elapsed time under the token's name. Reports give hits, average, minimum, maximum
 * and total time per name.
 */
public interface PerformanceMeter
{
    public Token start(String name);

    public void stop(Token token);

    public String getName();

    public boolean isEnabled();

    public void setEnabled(boolean enabled);

    /**
     * Drops the metrics recorded for the named operation.
     */
    public void remove(String name);

    /**
     * Drops all recorded metrics.
     */
    public void reset();

    public String getReport();

    public String getReportAsXml(int level);
}
