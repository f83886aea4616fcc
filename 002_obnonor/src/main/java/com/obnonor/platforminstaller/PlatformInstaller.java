package com.obnonor.platforminstaller;

import com.obnonor.exceptions.ObnonorException;
import com.obnonor.manifest.Manifest;
import com.obnonor.manifest.ManifestEntry;
import com.obnonor.manifest.ZipBasedManifest;
import com.obnonor.platforminstaller.policies.DefaultPolicySpecifier;
import com.obnonor.platforminstaller.policies.ExistingTargetPolicy;
import com.obnonor.platforminstaller.policies.PolicySpecifier;
import com.obnonor.platforminstaller.policies.UnusedOldEntryPolicy;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.ResourceDictionary;

import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Vector;

/**
 * The PlatformInstaller class is used
 * to install the platform into the web application directory
 * from the embedded arhive.
 */
public class PlatformInstaller 
{
	/** the path to the manifest */
	private static final String DEFAULT_MANIFEST_PATH = "WEB-INF/Obnonor/manifest.txt";

    /** overwrite */
    private static final short OVERWRITE = 0;

    /** don't overwrite */
    private static final short DONT_OVERWRITE = 1;

    /** delete */
    private static final short DELETE = 0;

    /** don't delete */
    private static final short DONT_DELETE = 1;
    
    /** directory */
    private static final String DIRECTORY = "directory";
    
    /** file */
    private static final String FILE = "file";

    /** delete button prompt */
    private static final String DELETE_BUTTON;

    /** don't delete button prompt */
    private static final String DONT_DELETE_BUTTON;

    /** overwrite button prompt */
    private static final String OVERWRITE_BUTTON;

    /** don't overwrite button prompt */
    private static final String DONT_OVERWRITE_BUTTON;

    /** cancel installation button prompt */
    private static final String CANCEL_INSTALL_BUTTON;

    /** options for the delete prompt */
    private static final String[] DELETE_OPTIONS;

    /** options for the delete prompt, including don't delete */
    private static final String[] DELETE_WITH_DONT_OPTIONS;

    /** options for the overwrite prompt */
    private static final String[] OVERWRITE_OPTIONS;

    /** options for the overwrite prompt, including don't overwrite */
    private static final String[] OVERWRITE_WITH_DONT_OPTIONS;

	static
	{
		try 
		{
			// This must run before any message lookup below. A failure here is printed and does
			// not stop class loading.
			ResourceDictionary.ignoreRunningOnClient();
		}
		catch(final Throwable t)
		{
			t.printStackTrace();
		}
		
		DELETE_BUTTON = ResourceDictionary.getMessage("deleteButton",PlatformInstaller.class);
		DONT_DELETE_BUTTON = ResourceDictionary.getMessage("dontDeleteButton",PlatformInstaller.class);
		OVERWRITE_BUTTON = ResourceDictionary.getMessage("overwriteButton",PlatformInstaller.class);
		DONT_OVERWRITE_BUTTON = ResourceDictionary.getMessage("dontOverwriteButton",PlatformInstaller.class);
		CANCEL_INSTALL_BUTTON = ResourceDictionary.getMessage("cancelInstallButton",PlatformInstaller.class);
	    // Prompt code relies on these positions: index 0 is the action, and cancel is always last.
	    DELETE_OPTIONS = new String[] { DELETE_BUTTON, CANCEL_INSTALL_BUTTON };
	    DELETE_WITH_DONT_OPTIONS = new String[] { DELETE_BUTTON, DONT_DELETE_BUTTON, CANCEL_INSTALL_BUTTON };
	    OVERWRITE_OPTIONS = new String[] { OVERWRITE_BUTTON,  CANCEL_INSTALL_BUTTON };
	    OVERWRITE_WITH_DONT_OPTIONS = new String[] { OVERWRITE_BUTTON, DONT_OVERWRITE_BUTTON, CANCEL_INSTALL_BUTTON };
	}

    /** status message */
	private static final String MSG_ACTION_EXECUTION_FAILED =
		"actionFailure";

	/** status message */
	private static final String MSG_PI_F_MISSING_SCH_REPLACEMENT =
		"piFileMissingSchReplacement";

    /** status message */
    private static final String MSG_SCH_X_INSTALL =
        "schXInstall";

	/** status message */
	private static final String MSG_PI_MISSING =
		"previouslyInstalledMissing";

	/** error message */
	private static final String ERR_PARENT_DIR_EXISTS_AS_FILE =
		"parentDirExistsAsFile";

    /** error message */
    public static final String ERR_PI_D_IS_NOW_F_IN_INSTALL =
        "pidIsNowFInInstall";

    /** error message */
    public static final String ERR_F_D_CONVERSION =
        "fdConversion";

    /** prompt message */
	private static final String PROMPT_OVERWRITE_MODIFIED_PI_F_WITH_F =
		"promptOverwriteModifiedPIFWithF";

    /** prompt message */
    private static final String PROMPT_DELETE_MODIFIED_PI_F =
        "promptDeleteModifiedPIF";

	/** status message */
	private static final String MSG_INSTALLING =
		"installing";

	/** status message */
	private static final String MSG_INSTALLATION_COMPLETE;

	/** status message */
	private static final String MSG_USER_CHOSE_OVERWRITE;

	/** status message */
	private static final String MSG_USER_CHOSE_NO_OVERWRITE;

	/** status message */
	private static final String MSG_USER_CHOSE_DELETE;

	/** status message */
	private static final String MSG_USER_CHOSE_NO_DELETE;

	private static final String MSG_USER_CHOICES_COMPLETE;

    /** status message */
    private static final String MSG_CANCELLED_INSTALL;

	private static final String ERR_CUSTOM_ENTRIES_REQUIRE_PATH;

	private static final String ERR_PROCESSED_REQUIRE_PATH;

	private static final String ERR_PROCESSED_REQUIRE_PROCESSOR_CLASS;
	
	/**
	 * This runs after the first static block, in textual order.
	 */
	static
	{
		MSG_USER_CHOICES_COMPLETE = ResourceDictionary.getMessage("userChoicesComplete",PlatformInstaller.class);	
		MSG_CANCELLED_INSTALL = ResourceDictionary.getMessage("cancelledInstall",PlatformInstaller.class);
		MSG_INSTALLATION_COMPLETE = ResourceDictionary.getMessage("installationComplete",PlatformInstaller.class);
		MSG_USER_CHOSE_OVERWRITE = ResourceDictionary.getMessage("overwriteChosen",PlatformInstaller.class);
		MSG_USER_CHOSE_NO_OVERWRITE = ResourceDictionary.getMessage("overwriteNotChosen",PlatformInstaller.class);
		MSG_USER_CHOSE_DELETE = ResourceDictionary.getMessage("deleteChosen",PlatformInstaller.class);
		MSG_USER_CHOSE_NO_DELETE = ResourceDictionary.getMessage("deleteNotChosen",PlatformInstaller.class);
		ERR_CUSTOM_ENTRIES_REQUIRE_PATH = ResourceDictionary.getMessage("customizedEntriesRequirePath",PlatformInstaller.class);
		ERR_PROCESSED_REQUIRE_PATH = ResourceDictionary.getMessage("processedEntriesRequirePath",PlatformInstaller.class);
		ERR_PROCESSED_REQUIRE_PROCESSOR_CLASS = ResourceDictionary.getMessage("processedEntriesRequireProcessor",PlatformInstaller.class);
	}

	/** the directory of the application */
	private File _webApplicationDir = null;

	/** the embedded obnonor archive */
	private File _embeddedObnonorArchive = null;

	/** the path to the manifest */
	private String _pathToManifest = DEFAULT_MANIFEST_PATH;

	/** cancelled */
	private boolean _cancelled = false;

	/** for logging */
	private Log _log = null;

	/** for prompting */
	private Prompter _prompter = null;
    
    /** customized files */
    private Map _pathToCustomizedEntry = new HashMap();

	/** processed files */
	private Map _pathToProcessedEntry = new HashMap();

	/** policy specifier */
	private PolicySpecifier _policySpecifier = null;

	/** files not overwritten */
	private Vector _filesNotOverwritten = new Vector(); 

		/** files overwritten */
	private Vector _filesOverwritten = new Vector(); 

	/**
	 * Constructor.
	 */
	public PlatformInstaller()
	{
		super();

		// A default specifier is installed so policy lookups have one unless it is replaced.
		setPolicySpecifier(new DefaultPolicySpecifier());
	}

	/**
	 * Sets the policy specifier.
	 */
	public void setPolicySpecifier(final PolicySpecifier ps)
	{
		_policySpecifier = ps;
	}

    /**
     * Adds a customized entry.
     */
    public void addCustomizedEntry( final CustomizedEntry entry )
    {
		// A later entry with the same path replaces the earlier one.
		if(entry.getPath() == null)
			throw new IllegalArgumentException(ERR_CUSTOM_ENTRIES_REQUIRE_PATH);

        _pathToCustomizedEntry.put( entry.getPath(), entry );
    }

	/**
	 * Adds a processed entry.
	 */
	public void addProcessedEntry(final ProcessedEntry entry)
	{
		if(entry.getPath() == null)
			throw new IllegalArgumentException(ERR_PROCESSED_REQUIRE_PATH);

		if(entry.getProcessorName() == null)
			throw new IllegalArgumentException(ERR_PROCESSED_REQUIRE_PROCESSOR_CLASS);

		// Both path and processor name are required, and a duplicate path replaces the earlier
		// entry.
		_pathToProcessedEntry.put(entry.getPath(),entry);
	}

    /**
     * Gets the customized entries
     */
    public Map getCustomEntries()
    {
        // This returns the live map, so changes to it affect the next install.
        return _pathToCustomizedEntry;
    }

	/**
	 * Stops installation.
	 */
	public void cancel()
	{
		// The flag is checked between entries in each phase. Work already done is not undone.
		_cancelled = true;
	}

	/**
	 * Tells whether or not installation
	 * was cancelled.
	 *
	 * @return <code>true</code> if installation
	 *		was cancelled, <code>false</code>
	 *		otherwise.
	 */
	public boolean isCancelled()
	{
		return _cancelled;
	}

	/**
	 * Sets the object for 
	 * prompting.
	 */
	public void setPrompter(final Prompter prompter)
	{
		_prompter = prompter;
	}

	/**
	 * Gets hte object for 
	 * prompting.
	 */
	public Prompter getPrompter()
	{
		return _prompter;
	}

	/**
	 * Sets the object for 
	 * logging
	 */
	public void setLog(final Log log)
	{
		_log = log;
	}

	/**
	 * Gets the paths to
	 * the files not overwritten.
	 *
	 * @return a String array containing
	 *		path names of files, possibly
	 *		empty if none were not overwritten.
	 */
	public String[] getFilePathsNotOverwritten()
	{
		// This returns a snapshot, and later additions do not show up in it.
		return (String[])_filesNotOverwritten.toArray(new String[0]);
	}

	/**
	 * Gets the paths to
	 * the files overwritten.
	 *
	 * @return a String array containing
	 *		path names of files, possibly
	 *		empty if none were overwritten.
	 */
	public String[] getFilePathsOverwritten()
	{
		return (String[])_filesOverwritten.toArray(new String[0]);
	}

	/**
	 * Gets the last set logger,
	 * or a default logger
	 * if one had not been set.
	 */
	public Log getLog()
	{
		// A default log is created lazily and kept.
		if(_log == null)
			_log = LogFactory.getLog("");

		return _log;
	}

	/**
	 * Gets the web 
	 * application directory.
	 */
	public File getWebApplicationDir()
	{
		return _webApplicationDir;
	}

	/**
	 * Sets the web 
	 * application directory.
	 */
	public void setWebApplicationDir(final File appdir)
	{
		_webApplicationDir = appdir;
	}

	/**
	 * Gets the archive 
	 * that is to be installed.
	 */
	public File getArchiveFile()
	{
		return _embeddedObnonorArchive;
	}

	/**
	 * Sets the archive 
	 * that is to be installed.
	 */
	public void setArchiveFile(final File archive)
	{
		_embeddedObnonorArchive = archive;
	}

	/**
	 * Gets the path 
	 * to the manifest.
	 */
	public String getPathToManifest()
	{
		return _pathToManifest;
	}

	/**
	 * Sets the path 
	 * to the manifest
	 */
	public void setPathToManifest(final String manifest)
	{
		_pathToManifest = manifest;
	}

	/**
	 * Performs the installation.
	 */
	public void install() throws ObnonorException, IOException, NoSuchAlgorithmException
	{
		// Called for its side effect, because unpackPlatform uses _log directly and needs it set.
		getLog();

		unpackPlatform();

		if(!isCancelled())
			_log.log(Log.INFO,MSG_INSTALLATION_COMPLETE);
		else
			_log.log(Log.INFO,MSG_CANCELLED_INSTALL);
	}

    /**
     * Performs the work.
     */
    private void unpackPlatform()
        throws ObnonorException, IOException, NoSuchAlgorithmException
    {
		// The archive and web application directory must be set before install, or this
		// dereferences null.
		_log.log(Log.INFO,ResourceDictionary.getMessage(MSG_INSTALLING,PlatformInstaller.class,new String[] { getArchiveFile().getAbsolutePath(), getWebApplicationDir().getAbsolutePath(), getPathToManifest() }));

		File manifestFile = new File(getWebApplicationDir(),getPathToManifest());

		// load the manifest of the previous installation, if any
		Manifest existingManifest = new Manifest();

		// With no manifest from a previous install, every archive entry counts as new.
		if(manifestFile.exists())
			existingManifest = new Manifest(manifestFile);

		_log.log(Log.INFO,"Calculating hashes...");
		ZipBasedManifest zip = new ZipBasedManifest(getCustomEntries(),getArchiveFile());

		Manifest finalManifest = new Manifest();

		LinkedList actions = new LinkedList();

		LinkedList entriesToProcess = new LinkedList();

		Iterator entryIterator = zip.entries();
		
		// for each entry in the zip file,
		while(entryIterator.hasNext() && !isCancelled())
		{
			ManifestEntry entry = (ManifestEntry)entryIterator.next();

			if(_pathToProcessedEntry.containsKey(entry.getPath()))
			{
				final ProcessedEntry pe = (ProcessedEntry)_pathToProcessedEntry.get(entry.getPath());

				try
				{
					EntryProcessor ep = pe.getEntryProcessor();
					ep.setLog(_log);
					ep.setManifestEntry(entry);
					ep.setWebApplicationDir(getWebApplicationDir());
					ep.setZipBasedManifest(zip);
					ep.setFinalManifest(finalManifest);

					entriesToProcess.add(ep);
					// Processed paths must also be removed from the old manifest. Otherwise the
					// unused-entry pass would plan to delete them. They get no copy action and
					// only run after all planned actions.
					existingManifest.removeEntry(entry.getPath());
				}
				catch(Exception e)
				{
					_log.log(Log.EXCEPTION,e);
					cancel();
					zip.close();
					return;
				}

				continue;
			}

			Action[] acts = getActions(existingManifest,zip,finalManifest,entry);

			if(acts != null)
				for(int index = 0;index < acts.length;index++)
					actions.add(acts[index]);
		}

		if(isCancelled())
		{
			zip.close();
			return;
		}
		
		_log.log(Log.INFO,"Deleting unused Manifest entries...");

		// for each manifest entry still in the existing manifest,
		Iterator iter = existingManifest.entries();

		while(iter.hasNext() && !isCancelled())
		{
			ManifestEntry manifestEntry = (ManifestEntry)iter.next();

			Action action = getActionOnUnusedOldEntry(existingManifest,manifestEntry);

			if( action != null )
				actions.add(action);
		}

		if(isCancelled())
		{
			zip.close();
			return;
		}

		if(actions.size() > 0)
			_log.log(Log.INFO,MSG_USER_CHOICES_COMPLETE);

		// Action's own ordering decides the order actions run in, not the order they were planned
		// in. So an entry's delete and copy pair may not end up next to each other. Every element
		// must be comparable with the others.
		Collections.sort(actions);

		_log.log(Log.INFO,"Extracting manifest entries...");

		// for each manifest action,
		iter = actions.iterator();

		while(iter.hasNext() && !isCancelled())
		{
			Object object = iter.next();

			if(object instanceof Action)
			{
				Action action = (Action)object;

				_log.log(Log.INFO,action.toString());

				try
				{
					action.execute();
				}
				catch(IOException e)
				{
					_log.log(Log.EXCEPTION,ResourceDictionary.getMessage(MSG_ACTION_EXECUTION_FAILED,PlatformInstaller.class,action.toString()),e);				
					// Actions already executed stay done, and the exception ends the install
					// without writing the manifest.
					throw e;
				}
				catch(ObnonorException e)
				{
					_log.log(Log.EXCEPTION,ResourceDictionary.getMessage(MSG_ACTION_EXECUTION_FAILED,PlatformInstaller.class,action.toString()),e);								
					throw e;
				}
			}
		}

		if(isCancelled())
		{
			zip.close();
			return;
		}

		// print out files not copied
		String[] filesNotOverwritten = getFilePathsNotOverwritten();

		if(filesNotOverwritten.length > 0)
		{
			_log.log(Log.INFO,"\n\nThe following changed files were not overwritten:");
			for(int index = 0;index < filesNotOverwritten.length;index++)
				_log.log(Log.INFO,filesNotOverwritten[index]);
			_log.log(Log.INFO,"------------------");
		}

		// print out files overwritten
		String[] filesOverwritten = getFilePathsOverwritten();

		if(filesOverwritten.length > 0)
		{
			_log.log(Log.INFO,"\n\nThe following changed files were overwritten:");
			for(int index = 0;index < filesOverwritten.length;index++)
				_log.log(Log.INFO,filesOverwritten[index]);
			_log.log(Log.INFO,"------------------");
		}

		_log.log(Log.INFO,"Extracting custom Manifest entries...");

		iter = entriesToProcess.iterator();

		// Processors run only after every copy and delete action and the reports.
		while(iter.hasNext() && !isCancelled())
		{
			EntryProcessor processor = (EntryProcessor)iter.next();
			processor.process();
		}

		if(isCancelled())
		{
			zip.close();
			return;
		}

		_log.log(Log.INFO,"Writing Manifest to : " + manifestFile.getCanonicalPath());
		
		// The manifest is written only when no phase was cancelled, so a cancelled run leaves the
		// previous manifest in place.
		if(!manifestFile.exists())
		{
			final File parent = manifestFile.getParentFile();

			if(!parent.exists())
				parent.mkdirs();

			manifestFile.createNewFile();
		}

		zip.close();
		// The final manifest holds only what the planning, actions and processors put into it.
		// Anything they skipped drops out.
		finalManifest.writeToFile(manifestFile);
	}

	/**
	 * Computes the 
	 * actions needed for 
	 * the given entry
	 * in the archive.
	 */
	private Action[] getActions(Manifest existinManifest, ZipBasedManifest zip, Manifest finalManifest, ManifestEntry manifestEntry) 
		throws IOException, ObnonorException, NoSuchAlgorithmException
	{
		// Each archive entry is removed from the old manifest here. After the first loop, the old
		// manifest holds only paths the archive no longer contains. The removed entry is null if
		// the path was never installed before.
		ManifestEntry old = existinManifest.removeEntry(manifestEntry.getPath());

		File webAppDir = getWebApplicationDir();

		File target = new File(webAppDir,manifestEntry.getPath());

		if(target.exists())
			return getActionsWhenTargetExists(target,old,manifestEntry,zip,finalManifest);

		return new Action[] { getActionWhenTargetDoesNotExist(target,old,manifestEntry,zip,finalManifest) };
	}

	/**
	 * Computes the action for unsued 
	 * entry in the manifest that is
	 * no longer used by the archive.
	 */
	private Action getActionOnUnusedOldEntry(Manifest existingManifest, ManifestEntry manifestEntry) throws IOException, ObnonorException, NoSuchAlgorithmException
	{
		File webAppDir = getWebApplicationDir();

		File target = new File(webAppDir,manifestEntry.getPath());

		if(!target.exists())
		{
			// A missing old target only gets logged. It gets no action and is dropped from the new
			// manifest.
			_log.log(Log.DEBUG,ResourceDictionary.getMessage(MSG_PI_MISSING,PlatformInstaller.class,new String[] { 
				(manifestEntry.isDirectory() ? DIRECTORY : FILE), manifestEntry.getPath() }));
			return null;
		}

		UnusedOldEntryPolicy policy = _policySpecifier.getPolicyNoLongerUsedTargetInManifest(target,manifestEntry);

		if(policy.getOverwritePolicy() == UnusedOldEntryPolicy.DELETE)
		{
			if(_log.shouldLog(Log.DEBUG))
				_log.log(Log.DEBUG,"DELETE:" + manifestEntry.getPath());

			return new DeleteAction(target,_log);
		}
		else if(policy.getOverwritePolicy() == UnusedOldEntryPolicy.PROMPT_DELETE)
		{
			if(_log.shouldLog(Log.DEBUG))
				_log.log(Log.DEBUG,"PROMPT_DELETE:" + manifestEntry.getPath());

			final String msg = ResourceDictionary.getMessage(PROMPT_DELETE_MODIFIED_PI_F,PlatformInstaller.class,manifestEntry.getPath());
			// With no prompter, the default DELETE removes the file.
			return getDeleteAction(msg,target,DELETE,true);
		}

		return null;
	}

	/**
	 * Computes the action for the given
	 * entry in the archive when the
	 * destination file does not exist.
	 */
	private Action getActionWhenTargetDoesNotExist(File target, ManifestEntry oldManifestEntry, ManifestEntry manifestEntry, ZipBasedManifest zipManifest, Manifest finalManifest)
		throws IOException, ObnonorException
	{
		if(oldManifestEntry != null)
			_log.log(Log.DEBUG,ResourceDictionary.getMessage(MSG_PI_F_MISSING_SCH_REPLACEMENT,PlatformInstaller.class,manifestEntry.getPath()));

        // This throws an unchecked exception while actions are still being planned, so nothing has
        // been executed when it aborts.
        ensureParentDirectoriesNotBlocked(manifestEntry);

        File webAppDir = getWebApplicationDir();

        return new CopyFromZipAction(target,webAppDir,zipManifest,manifestEntry,finalManifest,_log);
	}

    /**
     * Ensures parent directories not blocked.
     */
    private void ensureParentDirectoriesNotBlocked(ManifestEntry manifestEntry)
    {
		File webAppDir = getWebApplicationDir();

        if(!parentFileOkay(new File(webAppDir,manifestEntry.getPath()),manifestEntry))
            throw new IllegalStateException(ResourceDictionary.getMessage(ERR_PARENT_DIR_EXISTS_AS_FILE,PlatformInstaller.class,manifestEntry.getPath()));
    }

    /**
     * Tells whether or not the file is okay.
     *
     * @return <code>true</code> if okay,
     *		<code>false</code> otherwise.
     */
    private boolean parentFileOkay(File file, ManifestEntry manifestEntry)
    {
		File webAppDir = getWebApplicationDir();
        File parentFile = file.getParentFile();

        // Recursion stops only when a parent equals webAppDir, compared as abstract paths, so
        // entry paths must lie below it. Example: for "/app" and "a/b/c.txt", it checks /app/a/b,
        // then /app/a, then stops at /app.
        if( webAppDir.equals(parentFile))
            return true;

		// A parent that does not exist yet is not a block. Only an existing plain file in the way
		// fails.
		if(parentFile.exists() && parentFile.isFile())
			return false;

		return parentFileOkay(parentFile,manifestEntry);
    }

	/**
	 * Computes the actions for a manifest entry when
	 * the target file exists.
	 */
	private Action[] getActionsWhenTargetExists(File target, ManifestEntry oldManifestEntry, ManifestEntry manifestEntry, ZipBasedManifest zipManifest, Manifest finalManifest)
		throws IOException, ObnonorException, NoSuchAlgorithmException
	{
		// handle special cases for existing targets,
		ExistingTargetPolicy policy = null;

		// if we had known about the target before,
		if(oldManifestEntry != null)
		{
			policy = _policySpecifier.getPolicyForExistingTargetInManifest(target,oldManifestEntry,manifestEntry);
		}
		else
		{
			// if the entry is not in the old manifest
			policy = _policySpecifier.getPolicyForExistingTargetNotInManifest(target,manifestEntry);
		}

		// No policy means no action, and the path is not recorded in the final manifest or in
		// either report list.
		if(policy == null)
			return null;

		if(policy.getOverwritePolicy() == ExistingTargetPolicy.TOUCH)
		{	
			if(_log.shouldLog(Log.DEBUG))
				_log.log(Log.DEBUG,"TOUCH file:" + manifestEntry.getPath());

			// The file on disk is kept but recorded under the archive's entry, as if it had been
			// installed.
			finalManifest.addEntry(manifestEntry);

			return null;
		}
		else if(policy.getOverwritePolicy() == ExistingTargetPolicy.OVERWRITE_UNMODIFIED_FILE)
		{
			if(_log.shouldLog(Log.DEBUG))
				_log.log(Log.DEBUG,"OVERWRITE_UNMODIFIED_FILE file:" + manifestEntry.getPath());

            return getOverwriteActions(target,zipManifest,manifestEntry,finalManifest);
		}
		else if(policy.getOverwritePolicy() == ExistingTargetPolicy.OVERWRITE_MODIFIED_FILE)
		{	
			if(_log.shouldLog(Log.DEBUG))
				_log.log(Log.DEBUG,"OVERWRITE_MODIFIED_FILE file:" + manifestEntry.getPath());

			// This is recorded as overwritten while planning, before the copy runs or can fail.
			_filesOverwritten.addElement(manifestEntry.getPath());

            return getOverwriteActions(target,zipManifest,manifestEntry,finalManifest);
		}
		else if(policy.getOverwritePolicy() == ExistingTargetPolicy.NO_OVERWRITE)
		{
			if(_log.shouldLog(Log.DEBUG))
				_log.log(Log.DEBUG,"NO_OVERWRITE file:" + manifestEntry.getPath());

			// Keeping the old entry leaves the file tracked for the next install. A file never
			// tracked stays untracked.
			if(oldManifestEntry != null)
				finalManifest.addEntry(oldManifestEntry);

			_filesNotOverwritten.addElement(manifestEntry.getPath());

			return null;
		}
		else if(policy.getOverwritePolicy() == ExistingTargetPolicy.PROMPT_OVERWRITE)
		{	
			if(_log.shouldLog(Log.DEBUG))
				_log.log(Log.DEBUG,"PROMPT_OVERWRITE file:" + manifestEntry.getPath());

			final String msg = ResourceDictionary.getMessage(PROMPT_OVERWRITE_MODIFIED_PI_F_WITH_F,PlatformInstaller.class,manifestEntry.getPath());
			return getOverwriteActions(msg,target,zipManifest,manifestEntry,finalManifest,true,oldManifestEntry);
		}

		// An unknown code acts like "don't overwrite", except the old entry is not carried over.
		_filesNotOverwritten.addElement(manifestEntry.getPath());

		return null;
	}

	/**
	 * Prompts the user to see if the 
	 * specified resource should be deleted.
	 */
	private Action getDeleteAction(final String msg, final File target, final short theDefault, final boolean dontOption)
	{
		short action = -1;

		if(dontOption) 
			action = promptDelete(msg,DELETE_WITH_DONT_OPTIONS,theDefault);
		else 
			action = promptDelete(msg,DELETE_OPTIONS,theDefault);

		if(action == DELETE)
			return new DeleteAction(target,_log);

		return null;
	}

	/**
	 * Prompts the user about deleting.
	 */
	private short promptDelete(final String msg,final String[] options,final short theDefault)
	{
		if(_prompter == null)
			return theDefault;

		// option indexes: 0 = yes, 1 = no, 2 = cancel
		final int selected = _prompter.prompt(msg,options,theDefault == DELETE ? 0 : theDefault == DONT_DELETE ? 1 : 2);

		if(selected == 0)
			return DELETE;		

		// With two options (action, cancel), any choice other than 0 cancels the install. With
		// three options, only index 2 cancels, and any other non-zero choice just means don't
		// delete.
		if(options.length == 2 || selected == 2)
			cancel();

		return DONT_DELETE;
	}

	/**
	 * Prompts the user to see if the 
	 * specified resource should be overwritten.
	 */
	private Action[] getOverwriteActions(String msg, File target, ZipBasedManifest zip, ManifestEntry zipEntry, Manifest finalManifest, boolean dontOption, ManifestEntry oldEntry)
	{
		short action = -1;

		if(dontOption) 
			action = promptOverwrite(msg, OVERWRITE_WITH_DONT_OPTIONS,zipEntry);
		else 
			action = promptOverwrite(msg,OVERWRITE_OPTIONS,zipEntry);

		if(action == OVERWRITE)
		{
			_log.log(Log.DEBUG,MSG_USER_CHOSE_OVERWRITE);
			_filesOverwritten.addElement(zipEntry.getPath());
			return getOverwriteActions(target,zip,zipEntry,finalManifest);
		}
		else
		{
			// Cancel also ends up here, so the old entry is kept just as for a plain refusal.
			_log.log(Log.DEBUG,MSG_USER_CHOSE_NO_OVERWRITE);
			if(oldEntry != null)
				finalManifest.addEntry(oldEntry);
			_filesNotOverwritten.addElement(zipEntry.getPath());
		}
                       
		return null;
	}

	/**
	 * Prompts the user about overwriting
	 */
	private short promptOverwrite(final String msg,final String[] options,final ManifestEntry zipEntry)
	{
		if(_prompter != null && !zipEntry.isCustomized())
		{
			// option indexes: 0 = yes, 1 = no, 2 = cancel
			final int selected = _prompter.prompt(msg,options, zipEntry.shouldOverwrite() ? 0 : 1);

			if(selected == 0)
				return OVERWRITE;

			if(options.length == 2 || selected == 2)
				cancel();

			return DONT_OVERWRITE;
		}

		if(zipEntry.shouldOverwrite())
			return OVERWRITE;

		// Customized entries are never prompted. Without a prompter, shouldOverwrite decides
		// alone. With only two options, declining cancels the install unless the entry is
		// customized.
		if(options.length == 2 && !zipEntry.isCustomized())
			cancel();
			
		return DONT_OVERWRITE;
	}

	/**
	 * Gets the actions to 
	 * be carried out when overwriting
	 * a file.
	 */
	private Action[] getOverwriteActions(File target, ZipBasedManifest zip, ManifestEntry manifestEntry, Manifest finalManifest)
	{
		File webAppDir = getWebApplicationDir();

		// The existing target is deleted before the archive copy is written. Both actions share
		// target and finalManifest.
		return new Action[] { 
				new DeleteAction(target,_log),
				new CopyFromZipAction(target,webAppDir,zip,manifestEntry,finalManifest,_log) };
	}
	
	/**
	 * Main method.
	 */
	public static void main(final String[] args) throws Exception
	{
		// The first argument is the web application directory and the second is the archive. The
		// default manifest path is used.
		File webapplication = new File(args[0]);
		
		File zipFile = new File(args[1]);

		PlatformInstaller installer = new PlatformInstaller();
		installer.setPrompter(new GuiPrompter());
		installer.setWebApplicationDir(webapplication);
		installer.setArchiveFile(zipFile);
		installer.install();
		System.exit(0);
	}
}
