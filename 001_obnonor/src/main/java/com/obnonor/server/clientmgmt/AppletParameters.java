package com.obnonor.server.clientmgmt;

import com.obnonor.common.util.ClientParameters;
import com.obnonor.common.util.Configuration;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.util.GenerateSignKey;
import com.obnonor.server.util.ObnonorClassLoader;
import com.obnonor.util.UidProvider;
import com.obnonor.util.XmlUtils;

import jakarta.servlet.http.HttpServletRequest;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *    AppletParameters do two things.  
 *   
 *    1.  They keep a collection of nameA,valueB pairs that can be sent 
 *    to the client.
 *  
 *    2.  Supplies the nameA,valueB pairs for client to server communication.
 *    
  *    The first item #1 uses the nameA,ValueB semantics of applet parameters 
  *    inherited from ClientParameters.  Used to supply the nameA,valueB pair 
  *    to a client applet at startup.  
  *  
 */
public class AppletParameters
    extends ClientParameters
    implements AppletParameterInterface
{   
    private String _appletClass = null;
    private String _appletHeight = null;
    private String _appletId = null;
    private String _appletName = null;
    private String _appletWidth = null;
    private String _cabs = null;
    private String _clientClassloaderPath = null;
    private String _configuredContextPath = null;    //"" default til we have a notion
    private String _configuredHostName = null;    //"" default til we have a notion
    private String _configuredInitialPage = null;
    private String _jars = null;
    private String _javaDisabledErrorPage = null;
    private String _uiTestCabs = null;
    private String _uiTestJars = null;
    private String _sign_private_key=null;
    
    private boolean _isInitialPageOverrideAllowed = false;
    private boolean _defualtIsUiTest = false;

    private static final String TOKEN_VALUE = "token";    


    /**
     * 
     * Set up the parameters and names of various internal values,
     * suitable for dropping into a HTML applet tag.
     */
    public void init()
    {
        // Runs the base-class setup before any addParameter call below, so the plugin keys and the
        // public sign key are added after it.
        super.init();

        _configuredInitialPage = Configuration
            .getStringFromConfig("/client-app/launch-configuration/initial-page", "client.xml", "index.xml").trim();
            
        _isInitialPageOverrideAllowed = 
            Configuration.getBoolean("/client-app/launch-configuration/allow-url-parameter-for-initial-page", "client.xml", false);
            
        // Without a PluginManager service, no plugin-key parameters are added and no plugin jars
        // are preloaded.
        PluginManager pluginManager = (PluginManager) ServiceManager.getServiceByInterface(PluginManager.class);
        if(pluginManager != null) {
        	Set pluginKeys = pluginManager.getPluginKeys();
	        if(pluginKeys != null) {
	        	// Plugin keys are numbered from 0 in the set's iteration order. For example, keys
	        	// a and b give plugin-key-0=nxplugin-a and plugin-key-1=nxplugin-b.
	        	int index = 0;
	        	for (Iterator i = pluginKeys.iterator(); i.hasNext();) {
	        		addParameter("plugin-key-" + (index++), "nxplugin-" + i.next());
				} 
	        }
        }

        _clientClassloaderPath = Configuration
            .getStringFromConfig("/client-app/launch-configuration/client-classloader-uri", "client.xml", "/ClientClassLoader").trim();

        _configuredContextPath = Configuration
                .getStringFromConfig("/client-app/launch-configuration/context-path-override", "client.xml", "").trim();

        _configuredHostName = Configuration
                .getStringFromConfig("/client-app/launch-configuration/jnlp/host-name", "client.xml", "").trim();

        // The default id is created on every init call, even when applet-id is configured, because
        // the argument is evaluated before the lookup.
        _appletId = Configuration
            .getStringFromConfig("/client-app/launch-configuration/applet-id", "client.xml", UidProvider.createId()).trim();

        _appletClass = Configuration
            .getStringFromConfig("/client-app/launch-configuration/applet-class", "client.xml", "com.obnonor.client.launcher.DefaultJvmDetector.class" ).trim();

        _appletWidth = Configuration
            .getStringFromConfig("/client-app/launch-configuration/applet-width", "client.xml", "100%").trim();

        _appletHeight = Configuration
            .getStringFromConfig("/client-app/launch-configuration/applet-height", "client.xml", "100%").trim();

        _appletName = Configuration
            .getStringFromConfig("/client-app/launch-configuration/applet-name", "client.xml", "Obnonor Applet").trim();

        _javaDisabledErrorPage = Configuration
            .getStringFromConfig("/client-app/launch-configuration/launch-error-pages/java-disabled", 
                "client.xml", 
                "Obnonor/jsp/launcher/errorJavaDisabled.jsp" ).trim();
                
         _defualtIsUiTest = Configuration.getBoolean("/client-app/launch-configuration/ui-test", "client.xml", false );
                
        //look to the client.xml to obtain the "NFC libraries are part of the configuration"
        boolean includeNfcLibraries = Configuration.getBoolean("/client-app/launch-configuration/nfc", "client.xml", false);
        
        //compute the comma delimited list of applet specific libraries as defined in the client.xml
        List currentList = Configuration.getStrings( "/client-app/obnonor-client-archives/archive[not( @cab = \'true\' ) and not( @uitesting = \'true\' ) and not( @deferred = \'true\' ) and not( @nfc = \'true\' )]/@name", "client.xml" );
        // The first list of each assembled string is joined without a leading comma, and the lists
        // appended after it come from getArchiveListPrefacedByComma. When the first list is empty,
        // the result begins with a comma.
        String obnonorClientJars = getArchiveList(currentList);
        
        //compute the comma delimited list of applet specific ui test libraries as defined in the client.xml
        currentList = Configuration.getStrings( "/client-app/obnonor-client-archives/archive[not( @cab = \'true\' ) and not( @deferred = \'true\' ) and @uitesting = \'true\' and not( @nfc = \'true\' )]/@name", "client.xml" );
        String obnonorClientJarsUiTest = getArchiveList(currentList);
        
    	//compute the comma delimited list of applet specific cabs as defined in the client.xml
        currentList = Configuration.getStrings( "/client-app/obnonor-client-archives/archive[@cab = \'true\' and not( @deferred = \'true\' ) and not( @uitesting = \'true\' ) and not( @nfc = \'true\' )]/@name", "client.xml" );
        String obnonorClientCabs = getArchiveList(currentList);
    	
    	//compute the comma delimited list of applet specific ui test cabs as defined in the client.xml
        currentList = Configuration.getStrings( "/client-app/obnonor-client-archives/archive[@cab = \'true\' and not( @deferred = \'true\' ) and @uitesting = \'true\' and not( @nfc = \'true\' )]/@name", "client.xml" );
        String obnonorClientCabsUiTest = getArchiveList(currentList);
        
        //compute the comma delimited list of "custom" libraries as defined in the client.xml   (pre-loaded-in-applet-def libs are included in this manner)
        currentList = Configuration.getStrings( "/client-app/client-classpath/pre-loaded-in-applet-def/archive[not( @cab = \'true\' )]/@name", "client.xml" );
        String preLoadedCustomerLibs = getArchiveListPrefacedByComma(currentList);

        //compute the comma delimited list of "custom" cabs as defined in the client.xml   (pre-loaded-in-applet-def libs are included in this manner)
        currentList = Configuration.getStrings( "/client-app/client-classpath/pre-loaded-in-applet-def/archive[not( @cab = \'false\' )]/@name", "client.xml" );
        String preLoadedCustomerCabs = getArchiveListPrefacedByComma(currentList);

        //compute the comma delimited list of applet specific nfc libraries as defined in the client.xml
        currentList = Configuration.getStrings( "/client-app/obnonor-client-archives/archive[not( @cab = \'true\' ) and not( @deferred = \'true\' ) and ( @nfc = \'true\' )]/@name", "client.xml" );
        String nfcJars = getArchiveListPrefacedByComma(currentList);
        
        //compute the comma delimited list of applet specific nfc cabs as defined in the client.xml
        currentList = Configuration.getStrings( "/client-app/obnonor-client-archives/archive[( @cab = \'true\' ) and not( @deferred = \'true\' ) and ( @nfc = \'true\' )]/@name", "client.xml" );
        String nfcCabs = getArchiveListPrefacedByComma(currentList);

        // Preloaded plugin jars go into both the cab strings and the jar strings.
        String preLoadedPluginJars = (pluginManager != null)
            ? getArchiveListPrefacedByComma(pluginManager.getPreLoadedPluginJarNames())
            : "";

        //if the configuration indicates that the NFC libraries are part of the mix, then include them
        _cabs =obnonorClientCabs+preLoadedCustomerCabs+preLoadedPluginJars+((includeNfcLibraries==true)?nfcCabs:"");
        _jars = obnonorClientJars+preLoadedCustomerLibs+preLoadedPluginJars+((includeNfcLibraries==true)?nfcJars:"");
        
        //if the configuration indicates that the NFC libraries are part of the mix, then include them
        _uiTestCabs = obnonorClientCabsUiTest+preLoadedCustomerCabs+preLoadedPluginJars+((includeNfcLibraries==true)?nfcCabs:"");
        _uiTestJars = obnonorClientJarsUiTest+preLoadedCustomerLibs+preLoadedPluginJars+((includeNfcLibraries==true)?nfcJars:"");

        
        //create the public and private keys
        String GenerateSignKeyImplClassName = Configuration.getStringFromConfig( "/client-app/launcher-config/sign_key-configuration/generate-key/@class", "client.xml", "com.obnonor.server.util.GenerateSignKeyImpl"  );
        GenerateSignKey keySignGenerator = null;

    	//loading the class from the server
    	Class generateSignKeyClass=null;
    	// Any failure to load or instantiate is only printed. keySignGenerator then stays null, no
    	// sign-public-key parameter is sent and getSignPrivateKey returns null.
    	try{
    		generateSignKeyClass = Class.forName(GenerateSignKeyImplClassName);
    		if (generateSignKeyClass != null) {
    			keySignGenerator = (GenerateSignKey)generateSignKeyClass.newInstance();
    		}
    	}
        catch (Exception e){
        	e.printStackTrace();
        }
        
        //Load class from ObnonorClassLoader
    	if (generateSignKeyClass == null) {
    		try {
    			generateSignKeyClass = Class.forName(GenerateSignKeyImplClassName,true,ObnonorClassLoader.getInstance());
    			keySignGenerator = (GenerateSignKey)generateSignKeyClass.newInstance();
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    	}
        
        // The public key joins the parameters sent to the client, while the private key stays in a
        // field and is not added to them.
        if(keySignGenerator!=null){
        	addParameter("sign-public-key",keySignGenerator.getPublicKey());
        	_sign_private_key = keySignGenerator.getPrivateKey();
        }
       
       
    }
    
    /**
     * Chooses the ui test jar list when the request asks for uitest, and the normal list
     * otherwise; init fixes both lists.
     */
    public String getJarsForAppletDef( HttpServletRequest request )
    {
    	boolean isUiTest = isUiTest(request);
    	return isUiTest? _uiTestJars: _jars;
    }
    
    public String getPathToClientClassloader()
    {
    	return _clientClassloaderPath;    
    }
    
    public String getAppletId()
    {
    	return _appletId;
    }
    
    public String getAppletClass()
    {
    	return _appletClass;
    }
    
    public String getAppletWidth()
    {
    	return _appletWidth;
    }
    
    public String getAppletHeight()
    {
    	return _appletHeight;
    }
    
    public String getAppletName()
    {
    	return _appletName;
    }
    
    public String getJavaDisabledErrorPage()
    {
    	return _javaDisabledErrorPage;
    }
    public String getSignPrivateKey()
    {
    	return _sign_private_key;
    }
    /**
     * A non-empty context-path-override wins over the request's own context path. The value is
     * trimmed, so an override made only of spaces counts as unset.
     */
    public String getServerNotionOfContextPath( HttpServletRequest request )
    {
    	if ( _configuredContextPath.length() > 0 )
    	{
    		return _configuredContextPath;
    	}
    	else
    	{
    		return request.getContextPath();
    	}
    }

    /**
     * Empty string when jnlp/host-name is not configured.
     */
    public String getHostNameOfContextPath()
    {
        return _configuredHostName;
    }
    
    /**
     * 
     * 
     * This sends param tags to the client for use by the
     * applet in 'reflecting' back when it initalizes.
     * 
     * @return
     */
    public String getAppletParametersAsTags()
    {
        // Keys are written as they are; only the values are XML-encoded before going into the
        // value attribute.
        Hashtable params = getParameters();
        
        StringBuffer buff = new StringBuffer();
        Iterator i = params.entrySet().iterator();
        while( i.hasNext() )
        {
            Map.Entry entry = (Map.Entry)i.next();
            buff.append( "    <param name=\""   )
                .append( String.valueOf( entry.getKey() ) )    
                .append( "\" value=\"" )
                .append( XmlUtils.encode( String.valueOf( entry.getValue() ) ) )
                .append( "\" />\n" );
        }

        // Every Java platform must support UTF-8, so the null return is not reached in practice.
        try
        {
            return new String( buff.toString().getBytes("UTF-8"), "UTF-8" );
        }
        catch( UnsupportedEncodingException e )
        {
            e.printStackTrace();
            return null;           
        }
    }

    /**
     * 
     * This returnes a string which can be inserted into the jnlp
     * arguments list.
     * 
     * This sends argument/argument pairs to the client for use by the
     * applet in 'reflecting' back when it initalizes.
     * 
     * @return
     */
    public String getAppletParameters( HttpServletRequest request )
    {
        Hashtable params = getParameters();
        // initialPage precedence: the request parameter, but only when
        // allow-url-parameter-for-initial-page is set, then a request attribute, then the
        // configured page (default index.xml).
        if ( _isInitialPageOverrideAllowed && request.getParameter( "initialPage" ) != null )
        {
            params.put( "initialPage", request.getParameter( "initialPage" ) );
        }
        else if ( request.getAttribute( "initialPage" ) != null )
        {
            params.put( "initialPage", request.getAttribute( "initialPage" ) );
        }
        else
        {
            params.put( "initialPage", _configuredInitialPage  );
        }            

        StringBuffer buff = new StringBuffer();
        Iterator i = params.entrySet().iterator();
        while( i.hasNext() )
        {
            Map.Entry entry = (Map.Entry)i.next();
            String value = String.valueOf( entry.getValue() );
            // Entries with an empty value produce no argument pair.
            if (value != null && value.length()!=0) {
            	// For example, initialPage=index.xml becomes
            	// <argument>-initialPage</argument><argument>index.xml</argument>; the key is not
            	// encoded.
            	buff.append( "<argument>-"   )
                .append( String.valueOf( entry.getKey() ) )    
                .append( "</argument><argument>" )
                .append( XmlUtils.encode( value ) )
                .append( "</argument>" );
            }
        }

        return buff.toString();
    }
    
	/**
	 * Getdown form: each pair becomes two list entries, "apparg = -key" and then "apparg = value".
	 * It uses the same initialPage precedence as getAppletParameters.
	 */
	public List getAppletParametersForGetDown(HttpServletRequest request) {
		List list = new ArrayList(50);
		Hashtable params = getParameters();
		if (_isInitialPageOverrideAllowed
				&& request.getParameter("initialPage") != null) {
			params.put("initialPage", request.getParameter("initialPage"));
		} else if (request.getAttribute("initialPage") != null) {
			params.put("initialPage", request.getAttribute("initialPage"));
		} else {
			params.put("initialPage", _configuredInitialPage);
		}

		Iterator i = params.entrySet().iterator();
		while (i.hasNext()) {
			Map.Entry entry = (Map.Entry) i.next();
			String value = String.valueOf(entry.getValue());
			if(value != null && value.length()!=0)
			{
				list.add("apparg = -" + entry.getKey());
				String valueStr = XmlUtils.encode(value);
				// A value of exactly * is sent quoted, as '*'.
				if(XmlUtils.encode(value).equals("*"))
					valueStr = "'*'";
				list.add("apparg = " + valueStr);
			}
		}

		return list;
	}
    
	/**
	 * Same as the getdown list but without the "apparg = " prefix. The list alternates "-key" and
	 * value entries, for example ["-initialPage", "index.xml"].
	 */
	public List getAppletParametersForSign(HttpServletRequest request) {
		List list = new ArrayList(50);
		Hashtable params = getParameters();
		if (_isInitialPageOverrideAllowed
				&& request.getParameter("initialPage") != null) {
			params.put("initialPage", request.getParameter("initialPage"));
		} else if (request.getAttribute("initialPage") != null) {
			params.put("initialPage", request.getAttribute("initialPage"));
		} else {
			params.put("initialPage", _configuredInitialPage);
		}

		Iterator i = params.entrySet().iterator();
		while (i.hasNext()) {
			Map.Entry entry = (Map.Entry) i.next();
			String value = String.valueOf(entry.getValue());
			if(value != null && value.length()!=0)
			{
				list.add("-" + entry.getKey());
				String valueStr = XmlUtils.encode(value);
				if(XmlUtils.encode(value).equals("*"))
					valueStr = "'*'";
				list.add(valueStr);
			}
		}

		return list;
	}
    /**
     * 
     * This returns a string which can be tacked into a JavaScript applet
     * object creation function.  This is used to send information in an
     * object tag to be picked up by javascript.  It allows extra paramaters
     * to jump from java script to client. Javascript has to include 
     * a javascript function getAppletParameter(name, value) for it to define 
     * name/value pairs in a string. 
     * 
     * @return
     */
    public String getAppletParametersAsJavaScriptCalls( HttpServletRequest request )
    {
        // Uses the request-enriched table, so useragent, uitest, cabbase and every request
        // parameter are also emitted as calls.
        Hashtable params = getParameters( request );

        StringBuffer buff = new StringBuffer();
        Iterator i = params.entrySet().iterator();
        while( i.hasNext() )
        {
            Map.Entry entry = (Map.Entry)i.next();
            // keys may come from request parameter names, so they are encoded like the values
            buff.append( "    params += getAppletParameter( "   )
                .append( "\"" + escapeForJavaScript( XmlUtils.encode( String.valueOf( entry.getKey() ) ) ) + "\"" )    
                .append( ", \"" )
                .append( escapeForJavaScript( XmlUtils.encode( String.valueOf( entry.getValue() ) ) ) )
                .append( "\" );\n" );
        }

        return buff.toString();
    }

    /*
     * requests for "uitest=true" from the applet, the servlet or the browser
     * indicates that debugging/testing support is required in the client version
     * used for this session.
     */
    public boolean isUiTest( HttpServletRequest request )
    {
        // When a uitest request parameter is present, it alone decides, whatever its value. Only
        // its absence falls back to the configured ui-test default.
        if ( request.getParameter("uitest") != null )
        {
        	return Configuration.parseBoolean(request.getParameter("uitest"));
        }
        return _defualtIsUiTest;
    }
    
    private String getCabsForAppletDef( HttpServletRequest request )
    {
    	boolean isUiTest = isUiTest(request);
        return isUiTest?_uiTestCabs: _cabs;
    }
        
    /**
     * 
     * 
     * Used to 'pick off' the parameters from the request and add them to 
     * the hashtable sent to the client.  Basically it Iterate the parameter
     * list from the request and munge parameters onto the list of
     * parameters sent to the client.
     * 
     * Note: Here is where you can make decisions about
     * what is sent to the client.  You can munge these parameters.
     * 
     * In this case, we single out the 'initialPage' and UseAgent
     * parameters.
     * 
     * @return
     */
    private Hashtable getParameters( HttpServletRequest request )
    {
        Hashtable params = getParameters();
        if ( _isInitialPageOverrideAllowed && request.getParameter( "initialPage" ) != null )
        {
            params.put( "initialPage", request.getParameter( "initialPage" ) );
        }
        else if ( request.getAttribute( "initialPage" ) != null )
        {
            params.put( "initialPage", request.getAttribute( "initialPage" ) );
        }
        else
        {
            params.put( "initialPage", _configuredInitialPage  );
        }

        params.put( "useragent", request.getHeader( "User-Agent" ) );
        
        //create uitest parameter
        params.put("uitest", String.valueOf(isUiTest(request)));
        
        //create cab (jar) parameter
        params.put("cabbase", getCabsForAppletDef( request ) );
        
      //add the user parameters 
        Enumeration allParamters = request.getParameterNames() ;
        int count= 0;
        if ( allParamters != null)
        {
        	System.out.println("allParamters != null ");
        	while(allParamters.hasMoreElements())
            {
            	Object obj = allParamters.nextElement();
            	count++;
            	System.out.println("count="+count+"  obj="+obj);
            	// Every request parameter is copied under the prefix nexweb-param-user-url-,
            	// whatever the initialPage override flag says. For example, ?foo=1 adds
            	// nexweb-param-user-url-foo=1.
            	String paraString ="nexweb-param-user-url-"+obj.toString();
            	// getParameter yields only the first value of a repeated parameter.
            	String paraValue = request.getParameter(obj.toString());
            	System.out.println("name="+paraString+ " value="+paraValue);
            	if(paraString != null && paraValue != null)
            		params.put( paraString,paraValue);
            }
        }
        else
        {
        	System.out.println("allParamters = null");
        }

        return params;
    }
    
    /**
     * Escapes text for use inside a double-quoted JavaScript string literal.
     */
    private static String escapeForJavaScript(String s) {
        StringBuffer out = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' || c == '"' || c == '\'') {
                out.append('\\').append(c);
            } else if (c < 0x20 || c == 0x2028 || c == 0x2029) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * Joins with commas and no trailing separator: [a.jar, b.jar] gives "a.jar,b.jar", and an
     * empty collection gives "".
     */
    private String getArchiveList(Collection archives) {
        StringBuffer buff = new StringBuffer();
        for( Iterator i = archives.iterator(); i.hasNext(); )
        {
        	buff.append( String.valueOf( i.next() ) );
        	if ( i.hasNext() )
        	{
            	buff.append( "," );        		
        	}
        }
        return buff.toString();
    }

    /**
     * Adds a leading comma so the result can be appended to another list: [c.jar] gives ",c.jar",
     * and an empty collection gives "" so nothing is appended.
     */
    private String getArchiveListPrefacedByComma(Collection archivesList) {
		String archives = getArchiveList(archivesList);
		if( archives.length() > 0 )
		{
			return ",".concat( archives );
		}
		else
		{
			return "";
		}

    }

}


/* Local Variables: */
/* mode: java */
/* c-basic-offset: 4 */
/* tab-width: 4 */
/* End: */
