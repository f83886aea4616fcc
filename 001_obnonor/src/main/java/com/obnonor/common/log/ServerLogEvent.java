package com.obnonor.common.log;

import com.obnonor.common.util.Configuration;
import com.obnonor.util.LogEvent;

import java.text.MessageFormat;

/**
 * An event of the server's logs. Its text has the format of obnonor.xml
 * (/server/log-configuration/log-format, arguments as in LogEvent), read again by
 * reloadConfig when the log configuration is loaded.
 */
public class ServerLogEvent extends LogEvent
{
    private static final String FORMAT_XPATH   = "/server/log-configuration/log-format";
    private static final String DEFAULT_FORMAT = "{1,date,yyyy-MM-dd HH:mm:ss.SSS} {4} [{0}] {3}";

    private static MessageFormat s_format = new MessageFormat( DEFAULT_FORMAT );

    public ServerLogEvent( String logName, short type, String message, Throwable t, Object source )
    {
        super( logName, type, message, t, source );
    }

    /**
     * Reads the format from the configuration; the default one when it has none or a bad one.
     */
    public static void reloadConfig()
    {
        String pattern = Configuration.getString( FORMAT_XPATH, DEFAULT_FORMAT );
        MessageFormat format;
        try
        {
            format = new MessageFormat( pattern );
        }
        catch( IllegalArgumentException e )
        {
            format = new MessageFormat( DEFAULT_FORMAT );
        }
        s_format = format;
    }

    protected MessageFormat getDefaultFormat()
    {
        return s_format;
    }
}
