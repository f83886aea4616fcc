/*
 * Loads client plugin archives found in two web-application directories and serves resources out
 * of them. init scans each directory for .zip and .jar files. Every archive is copied into the
 * servlet temp directory as <key>.jar and wrapped as a Plugin, whose nested library jars are
 * handed to ClientClassService: ordinary plugins add them to the client classpath, and pre-loaded
 * ones register them under logical names. find then looks up a plugin by key and reads a single
 * entry from its copied archive.
 */
package com.obnonor.server.clientmgmt;

import com.obnonor.common.util.ArchiveUtils;
import com.obnonor.common.util.Configuration;
import com.obnonor.server.services.ServiceException;
import com.obnonor.server.services.ServiceImpl;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.servlet.ContextHome;
import com.obnonor.server.util.Token;
import com.obnonor.util.ResourceDictionary;

import jakarta.servlet.ServletContext;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class PluginManagerImpl extends ServiceImpl implements PluginManager
{
	private static final String DESCRIPTION = ResourceDictionary.getMessage( "serviceDescription", PluginManagerImpl.class );
	/**
	 * Created eagerly; the private constructor leaves getInstance as the only way to obtain it.
	 */
	private static PluginManagerImpl s_instance = new PluginManagerImpl();
	public static PluginManagerImpl getInstance() { return s_instance; }

	private boolean _isUiTest = false;
	private HashMap _keyToPlugin = new HashMap();
	private Set _preloadedPluginJarNames = new HashSet();
	private ClientClassService _clientClassService = null;

	private PluginManagerImpl()
	{
	}

    public String getDescription()
    {
        return DESCRIPTION;
    }

	protected void init() throws ServiceException
	{
		try
		{
			// ClientClassService must already be available, since every added plugin registers its
			// jars with it.
			_clientClassService = (ClientClassService)ServiceManager.getServiceByInterface( ClientClassService.class );

			String pluginDir = Configuration.getStringFromConfig( "/server/plugins/plugin-dir", "obnonor.xml", "/WEB-INF/client/plugins" );
			String preLoadedPluginDir = Configuration.getStringFromConfig( "/server/plugins/pre-loaded-plugin-dir", "obnonor.xml", "/WEB-INF/client/plugins/pre-loaded" );
            // Read before any Plugin is built, because the flag decides which archive directory a
            // Plugin takes its jars from.
            _isUiTest = Configuration.getBoolean( "/client-app/launch-configuration/ui-test", "client.xml", false );

			ServletContext context = ContextHome.getServletContext();
			File tempDir = (File)context.getAttribute( ServletContext.TEMPDIR );
			// getResourcePaths returns null for an empty or missing directory, hence the null
			// checks. Sub-directory paths end in "/" and fail the extension test, so the
			// pre-loaded directory under the default plugin directory is not picked up by the
			// first loop.
			Set pluginPaths = context.getResourcePaths( pluginDir );

			URL url;
			String path;
			if ( pluginPaths != null )
			{
				for ( Iterator i = pluginPaths.iterator(); i.hasNext(); )
				{
					path = (String)i.next();
					// The extension test ignores case, so "Report.JAR" is accepted.
					if ( path.toLowerCase().endsWith( ".zip" ) || path.toLowerCase().endsWith( ".jar" ) )
					{
						url = context.getResource( path );
						addPlugin( ArchiveUtils.makeArchiveSafeUrl( url, tempDir, true ) );
					}
				}
			}

			pluginPaths = context.getResourcePaths( preLoadedPluginDir );
			if ( pluginPaths != null )
			{
				for ( Iterator i = pluginPaths.iterator(); i.hasNext(); )
				{
					path = (String)i.next();
					if ( path.toLowerCase().endsWith( ".zip" ) || path.toLowerCase().endsWith( ".jar" ) )
					{
						url = context.getResource( path );
						addPreLoadedPlugin( ArchiveUtils.makeArchiveSafeUrl( url, tempDir, true ) );
					}
				}
			}
		}
		catch ( IOException e )
		{
			throw new ServiceException( "initializationFailure", getName(), e );
		}
	}

	protected synchronized String getStatusDetails()
	{
		return "Currently managing the following plugins:\n\t" + _keyToPlugin.keySet();
	}

	public Set getPluginKeys()
	{
		// Returns the map's live key view, not a copy.
		return _keyToPlugin.keySet();
	}

	public Set getPreLoadedPluginJarNames()
	{
		return _preloadedPluginJarNames;
	}

	/**
	 * The plugin is put in the map before its nested jars reach the classpath, and each nested jar
	 * is made safe inside a temp sub-directory named after the key.
	 */
	public String addPlugin( URL url ) throws IOException
	{
		String pluginKey = getPluginKey( url );
		File pluginFile = convertToFile( pluginKey, url );

		Plugin plugin = new Plugin( _isUiTest, pluginKey, pluginFile );

		ServletContext context = ContextHome.getServletContext();
		File tempDir = (File)context.getAttribute( ServletContext.TEMPDIR );
		tempDir = new File( tempDir, pluginKey );
		tempDir.mkdirs();

		_keyToPlugin.put( pluginKey, plugin );

		Set jars = plugin.getJarUrls();
		URL current;
		for ( Iterator i = jars.iterator(); i.hasNext(); )
		{
			current = (URL)i.next();
			current = ArchiveUtils.makeArchiveSafeUrl( current, tempDir, true );
			_clientClassService.addJarToClasspath( current );
		}

		return pluginKey;
	}

	/**
	 * Follows the same steps as addPlugin, but registers each nested jar under its logical name
	 * from getNamedUrls and records that name for getPreLoadedPluginJarNames.
	 */
	public String addPreLoadedPlugin( URL url ) throws IOException
	{
		String pluginKey = getPluginKey( url );
		File pluginFile = convertToFile( pluginKey, url );

		ServletContext context = ContextHome.getServletContext();
		File tempDir = (File)context.getAttribute( ServletContext.TEMPDIR );

		tempDir = new File( tempDir, pluginKey );
		tempDir.mkdirs();

		PreLoadedPlugin plugin = new PreLoadedPlugin( _isUiTest, pluginKey, pluginFile );
		_keyToPlugin.put( pluginKey, plugin );

		Set jarEntrySet = plugin.getNamedUrls();
		URL current;
		Map.Entry entry;
		for ( Iterator i = jarEntrySet.iterator(); i.hasNext(); )
		{
			entry = (Map.Entry)i.next();
			current = (URL)entry.getValue();
			current = ArchiveUtils.makeArchiveSafeUrl( current, tempDir, true );
			_clientClassService.addLogicalMappingToArchive( (String)entry.getKey(), current );
			_preloadedPluginJarNames.add( entry.getKey() );
		}

		return pluginKey;
	}

    public ClassData find( String pluginName, String resource ) throws IOException
	{
		Token token = getPerformanceMeter().start( "find(" + pluginName + ")" );
		try
		{
			// Null arguments throw with a localized message, and an unknown key yields null; the
			// meter token is stopped in the finally block whichever way the method exits.
			if ( pluginName == null ) throw new NullPointerException( ResourceDictionary.getMessage( "nullPluginName", PluginManagerImpl.class ) );
			if ( resource == null ) throw new NullPointerException( ResourceDictionary.getMessage( "nullResourceName", PluginManagerImpl.class ) );

			// The cast also covers PreLoadedPlugin, which extends Plugin.
			Plugin p = (Plugin)_keyToPlugin.get( pluginName );
			if ( p == null ) return null;

			return p.getResource( resource );
		}
		finally
		{
			getPerformanceMeter().stop( token );
		}
	}

	private File convertToFile( String key, URL url ) throws IOException
	{
		ServletContext context = ContextHome.getServletContext();
		File tempDir = (File)context.getAttribute( ServletContext.TEMPDIR );
		// An existing file with this name is overwritten; getPluginKey keeps keys distinct among
		// registered plugins.
		File pluginFile = new File( tempDir, key + ".jar" );

		FileOutputStream fos = new FileOutputStream( pluginFile );
		InputStream is = url.openStream();
		byte[] buffer = new byte[ 65536 ];
		int read = -1;

		// read returns -1 only at the end of the stream, so copying continues through the whole
		// archive in 64 KiB chunks.
		while( ( read = is.read( buffer, 0, buffer.length ) ) > -1 )
		{
			fos.write( buffer, 0, read );
		}

		is.close();
		fos.close();
		return pluginFile;
	}

	/**
	 * Worked example: a URL file ending in "/report.jar.tmp" gives "report.jar.tmp", then
	 * "report.jar" (the ".tmp" test ignores case), then "report". If "report" is taken, "0" is
	 * appended until the key is free, giving "report0", then "report00", and so on.
	 */
	private String getPluginKey( URL url )
	{
		String pluginKey = url.getFile();
		int index = pluginKey.lastIndexOf( "/" );
		if ( index > -1 )
		{
			pluginKey = pluginKey.substring( index + 1 );
		}

		if ( pluginKey.toLowerCase().endsWith( ".tmp" ) )
		{
			pluginKey = pluginKey.substring( 0, pluginKey.length() - 4 );
		}

		index = pluginKey.lastIndexOf( "." );
		if ( index > -1 )
		{
			pluginKey = pluginKey.substring( 0, index );
		}

		while( _keyToPlugin.containsKey( pluginKey ) )
		{
			pluginKey = pluginKey + "0";
		}

		return pluginKey;
	}

	private static class Plugin
	{
		/**
		 * Builds jar URLs such as jar:file:/tmp/report.jar!/lib/util.jar, each of which addresses
		 * one entry inside the copied archive.
		 */
		private static final MessageFormat JAR_ENTRY_URL = new MessageFormat( "jar:{0}!/{1}" );
		/**
		 * Fixed when the class loads, so every ClassData carries the same timestamp.
		 */
		private static final long TIMESTAMP = System.currentTimeMillis();

		private static final String PLUGIN_INF = "PLUGIN-INF";

		private String _key = null;
		private File _file = null;
		private HashSet _jarUrls = new HashSet();
		private Map _nameToCachedBytes = new HashMap();

		public Plugin( boolean isUiTest, String key, File file ) throws IOException
		{
			_key = key;
			_file = file;

			// In UI test mode, entries under debug/ are used; lib/ entries are used only when that
			// finds none or when the mode is off.
			if ( isUiTest )
			{
				extractDebugLibraries( file );
			}

			if ( _jarUrls.size() < 1 )
			{
				extractLibraries( file );
			}
		}

		public boolean isPreLoaded()
		{
			return false;
		}

		public String getKey()
		{
			return _key;
		}

		public File getPluginFile()
		{
			return _file;
		}

		public Set getJarUrls()
		{
			return _jarUrls;
		}

		public synchronized ClassData getResource( String name ) throws IOException
		{
			// Names beginning with PLUGIN-INF are never served and give null.
			if ( name.startsWith( PLUGIN_INF ) ) return null;

			byte[] bytes = (byte[])_nameToCachedBytes.get( name );
			if ( bytes == null )
			{
				String fileUrl = _file.toURL().toExternalForm();
				URL url = new URL( JAR_ENTRY_URL.format( new String[] { fileUrl, name } ) );
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				InputStream is = url.openStream();
				byte[] buffer = new byte[ 65536 ];
				int read = -1;

				while( ( read = is.read( buffer, 0, buffer.length ) ) > -1 )
				{
					baos.write( buffer, 0, read );
				}

				is.close();
				bytes = baos.toByteArray();
			}

			// The name is prefixed with the plugin key: key "report" and resource "a/B.class" give
			// "report/a/B.class".
			return new ClassData( _key + "/" + name, bytes, TIMESTAMP );
		}

		private boolean isInLibDir( ZipEntry entry )
		{
			// Matches any file under lib/, including nested paths such as lib/x/y.jar, whatever
			// its extension.
			return ! entry.isDirectory() && entry.getName().startsWith( "lib/" );
		}

		private void extractLibraries( File file ) throws IOException
		{
			ZipFile jarFile = new ZipFile( file );
			String fileUrl = file.toURL().toExternalForm();

			ZipEntry entry;
			Enumeration e = jarFile.entries();
			while ( e.hasMoreElements() )
			{
				entry = (ZipEntry)e.nextElement();
				if ( isInLibDir( entry ) )
				{
					_jarUrls.add( new URL( JAR_ENTRY_URL.format( new String[] { fileUrl, entry.getName() } ) ) );
				}
			}
			jarFile.close();
		}

		private boolean isInDebugDir( ZipEntry entry )
		{
			return ! entry.isDirectory() && entry.getName().startsWith( "debug/" );
		}

		private void extractDebugLibraries( File file ) throws IOException
		{
			ZipFile jarFile = new ZipFile( file );
			String fileUrl = file.toURL().toExternalForm();

			ZipEntry entry;
			Enumeration e = jarFile.entries();
			while ( e.hasMoreElements() )
			{
				entry = (ZipEntry)e.nextElement();
				if ( isInDebugDir( entry ) )
				{
					_jarUrls.add( new URL( JAR_ENTRY_URL.format( new String[] { fileUrl, entry.getName() } ) ) );
				}
			}
			jarFile.close();
		}
	}

	private static final class PreLoadedPlugin extends Plugin
	{
		public PreLoadedPlugin( boolean uiTest, String key, File file ) throws IOException
		{
			super( uiTest, key, file );
		}

		public boolean isPreLoaded()
		{
			return true;
		}

		public Set getNamedUrls()
		{
			Set urls = getJarUrls();
			HashMap map = new HashMap( urls.size() );

			String name;

			Iterator i = urls.iterator();

			while( i.hasNext() )
			{
				URL url = (URL)i.next();
				name = extractName( url );
				name = "nxplugin-" + getKey() + "-" + name;
				map.put( name, url );
			}

			return map.entrySet();
		}

		private String extractName( URL url )
		{
			// For a jar URL, getFile keeps the "file:...!/lib/util.jar" part, and the text after
			// the last "/" is the file name.
			String filename = url.getFile();
			int index = filename.lastIndexOf( "/" );
			if ( index > -1 )
			{
				filename = filename.substring( index + 1 );
			}

			return filename;
		}
	}
}
