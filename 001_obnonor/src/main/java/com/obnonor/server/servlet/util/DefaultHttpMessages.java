package com.obnonor.server.servlet.util;

import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

/**
 * The DefaultHttpMessages class provides a lookup facility for String messages that correspond to the standard
 * HTTP status code message equivalent of the code supplied in the <code>getMessage(int statusCode)</code> method.
 * <p>
 * <em>Note about translation:</em> The DefaultHttpStatusMessages.properties file, which is loaded in the
 * <code>populateMapFromProperties()</code> method, is the file that would contain the translatable version of the
 * messages represented here.  This implementation is locale agnostic
 * and simply returns the value as listed in the default prop file.
 * </p>
 */
public class DefaultHttpMessages
{
  // Name of the default messages properties file, resolved relative to this class
  private static final String PROPERTIES_FILE = "DefaultHttpStatusMessages.properties";

  // Static map that caches the code=message pairs from the Properties file loaded from the class path
  private static HashMap s_codeToMessageMap = null;

  //Static member used to log our exception
  private static Log s_log = LogFactory.getLog("ObnonorServlet");


  /**
   * Called with the HTTP status code supplied, this method will lookup and return the corresponding status code-equivalent message that would
   * overwise be returned within an HTTP response.  This would typically be supplied when calling HttpServletResponse.sendError(int, String).
   * If for some reason the supplied status code is not found in the repository of valid HTTP status codes, this method returns null.
   *
   * @param statusCode  an HTTP status code in the form of a number to get the String representation of the message returned by that code
   * @return  the String representation of the supplied HTTP status code, null if the code is not found in the repository of valid HTTP status codes
   */
  public static synchronized String getMessage(int statusCode)
  {
    // lazy create the map from the properties file if it doesn't exist yet
    if(s_codeToMessageMap == null)
    {
      // Runs once under the class lock. After that the map is reused even if the file was missing,
      // so a failed load is never retried.
      populateMapFromProperties();
    }

    //return the requested value if it was found in our loaded properties file...
    return (String)s_codeToMessageMap.get(String.valueOf(statusCode));
  }


  /**
   * Loads the DefaultHttpStatusMessages.properties file into the locale agnostic <code>s_codeToMessageMap</code> map (if possible, otherwise the map
   * remains empty).  This method relies on the assumption that the DefaultHttpStatusMessages.properties file should be found in the same directory
   * as this class.
   */
  private static void populateMapFromProperties()
  {
    // The map is assigned before loading, so a missing or unreadable file leaves it empty rather
    // than null.
    s_codeToMessageMap = new HashMap();

    //retrieve properties file as a stream from the defined entry
    InputStream is = DefaultHttpMessages.class.getResourceAsStream(PROPERTIES_FILE);

    // load the stream into a properties object and then add it's values to the Hashmap
    Properties props = new Properties();
    // The stream is null when no properties file is found next to this class. Lookups then return
    // null.
    if(is != null)
    {
      try
      {
        props.load(is);
      }
      catch(IOException e)
      {
        // Entries loaded before the failure are still copied into the map.
        s_log.exception(e);
      }
      finally
      {
        try
        {
          is.close();
        }
        catch(IOException e)
        {
          s_log.exception(e);
        }
      }
    }
    // Keys are copied as the strings from the file, such as "404", matching the
    // String.valueOf(statusCode) lookup.
    s_codeToMessageMap.putAll(props);
  }
}
