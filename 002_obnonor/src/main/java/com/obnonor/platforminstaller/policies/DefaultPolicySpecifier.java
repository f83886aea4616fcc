package com.obnonor.platforminstaller.policies;

import com.obnonor.manifest.ManifestEntry;
import com.obnonor.platforminstaller.HashComputer;
import com.obnonor.util.ResourceDictionary;

import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

/**
 * <P>The DefaultPolicySpecifier implements the default policy decision required
 * by the PlatformInstaller during manifest execution. If you wish to implement
 * your own policy, you should use a PolicySpecifier interface - see
 * {@link com.obnonor.platforminstaller.policies.PolicySpecifier}.
 */
public class DefaultPolicySpecifier implements PolicySpecifier
    {
    /**
     * Whether the hash "codes" are really just time stamps: -1 unknown,
     * 0 no, 1 yes.
     */
    public int _hashCodesAreTimestamps = -1;

    /**
     * Resolved lazily on first use and passed to ResourceDictionary as the context for message
     * lookup.
     */
    static Class platformInstallerClass;
    
    /**
     * Checks run in a fixed order: kind mismatch with the old manifest, then directory/file
     * combinations, then hash comparisons. Directory cases return or throw before any hash is
     * computed for them.
     */
    public ExistingTargetPolicy getPolicyForExistingTargetInManifest(File existingFile, ManifestEntry existingEntry,
            ManifestEntry newEntry) throws NoSuchAlgorithmException, IOException
        {
        // The disk and the old manifest disagree on file versus directory. This throws before the
        // new entry is considered. A missing file counts as not a directory here.
        if (existingFile.isDirectory() != existingEntry.isDirectory())
            {
            throw new IllegalStateException(
                ResourceDictionary.getMessage("fdConversion", 
                    platformInstallerClass == null ? (platformInstallerClass = loadClass("com.obnonor.platforminstaller.PlatformInstaller")) : platformInstallerClass, 
                    newEntry.getPath()));
            }
        
        // If we've got an existing directory, but on the webserver we have a file
        // error out - that would be a very bad thing.
        if (existingFile.isDirectory() && newEntry.isFile())
            {
            throw new IllegalStateException(
                ResourceDictionary.getMessage("pidIsNowFInInstall",
                    platformInstallerClass == null ? (platformInstallerClass = loadClass("com.obnonor.platforminstaller.PlatformInstaller")) : platformInstallerClass,
                    newEntry.getPath()));
            }
        // If we have an existing FILE, and update provides a DIRECTORY, we've got 
        // a case in which we will need to bail out unless the user wants to
        // specifically overwrite, since this is an odd scenario
        else if (existingFile.isFile() && newEntry.isDirectory())
            {
            return new ExistingTargetPolicy(
                ExistingTargetPolicy.PROMPT_OVERWRITE);
            }
        // If both entries are directories, we don't have any overridability
        // questions, we just want to note the timestamp
        else if (existingFile.isDirectory() && newEntry.isDirectory())
            {
            return new ExistingTargetPolicy(
                ExistingTargetPolicy.TOUCH);
            }
        
        // Now we know we're dealing with files that may need to be overwritten.
        // First, note that the hash may actually be a legacy timestamp
        String fileHash = HashComputer.computeHashString(existingFile);
        // From here the directory combinations have been handled, so the hash is computed for a
        // file.
        String hashString = existingEntry.getHashString();
        // A timestamp-style old hash cannot be compared with a computed hash. In that case a file
        // that differs from the new entry and is not protected is overwritten without prompting.
        if (isOldStyleTimestamp(hashString))
            {
            // If the file already matches the new hash, only touch it
            if (fileHash.equals(newEntry.getHashString()))
                {
                return new ExistingTargetPolicy(
                    ExistingTargetPolicy.TOUCH);
                }
            // Customized entries that shouldn't be overwritten are left alone
            else if (newEntry.isCustomized() && !newEntry.shouldOverwrite())
                {
                return new ExistingTargetPolicy(
                    ExistingTargetPolicy.NO_OVERWRITE);
                }
            else
                {
                return new ExistingTargetPolicy(
                    ExistingTargetPolicy.OVERWRITE_UNMODIFIED_FILE);
                }
            }
        else
            {
            // Need a special case - if fileHash is equal to the hash of this
            // file in the update, we should notify the installer that we simply 
            // wish to "touch" the file (change the timestamp)
            if (fileHash.equals(newEntry.getHashString()))
                {
                return new ExistingTargetPolicy(
                    ExistingTargetPolicy.TOUCH);
                }
            // A beautiful dance... if we could compute the hash of the existing
            // file, and it matches the existing file, we can assume that
            // the file is *ours*
            else if (fileHash.equals(existingEntry.getHashString()))
                {
                // The file still matches what the old manifest installed, so it counts as
                // unmodified.
                return new ExistingTargetPolicy(
                    ExistingTargetPolicy.OVERWRITE_UNMODIFIED_FILE);
                }
            // If we've got a customized file/directory that doesn't match
            // what the update uses and shouldn't be overwritten, leave it alone.
            else if (newEntry.isCustomized() && !newEntry.shouldOverwrite())
                {
                return new ExistingTargetPolicy(
                    ExistingTargetPolicy.NO_OVERWRITE);
                }
            // Anything else has been modified, so ask before overwriting - if
            // the user doesn't want this behavior, a custom PolicySpecifier
            // should be used.
            else
                {
                return new ExistingTargetPolicy(
                    ExistingTargetPolicy.PROMPT_OVERWRITE);
                }
            }
        }

    /**
     * No old entry exists, so modification cannot be detected. There is no mismatch check, and an
     * unprotected, differing file is overwritten without a prompt.
     */
    public ExistingTargetPolicy getPolicyForExistingTargetNotInManifest(File existingFile, 
            ManifestEntry newEntry) throws NoSuchAlgorithmException, IOException
        {
        // Serious error - we have an existing directory and the update wants
        // to make it a file. Error out on this to keep folks from blowing
        // themselves up
        if (existingFile.isDirectory() && newEntry.isFile())
            {
            throw new IllegalStateException(
                ResourceDictionary.getMessage("pidIsNowFInInstall",
                    platformInstallerClass == null ? (platformInstallerClass = loadClass("com.obnonor.platforminstaller.PlatformInstaller")) : platformInstallerClass,
                    newEntry.getPath()));
            }
        // Another strange situation - we have a file, and we want to convert
        // it into a directory. Ask before overwriting.
        else if (existingFile.isFile() && newEntry.isDirectory())
            {
            return new ExistingTargetPolicy(ExistingTargetPolicy.PROMPT_OVERWRITE);
            }
        // If both entries are directories, we don't have any overridability
        // questions, we just want to note the timestamp
        else if (existingFile.isDirectory() && newEntry.isDirectory())
            {
            return new ExistingTargetPolicy(
                ExistingTargetPolicy.TOUCH);
            }
            
        String fileHash = HashComputer.computeHashString(existingFile);
        // If the existing and new hash's match, we should notify
        // the installer that we wish to "touch" the file (change the timestamp)
        if (fileHash.equals(newEntry.getHashString()))
            {
            return new ExistingTargetPolicy(
                ExistingTargetPolicy.TOUCH);
            }
        // If we've got a customized file/directory that doesn't match
        // what the update uses and shouldn't be overwritten, leave it alone
        else if (newEntry.isCustomized() && !newEntry.shouldOverwrite())
            {
            return new ExistingTargetPolicy(
                ExistingTargetPolicy.NO_OVERWRITE);
            }
        // Note anything else by default will be overwritten - if the user
        // doesn't want this behavior, a custom PolicySpecifier should be
        // used.
        else
            {
            return new ExistingTargetPolicy(
                ExistingTargetPolicy.OVERWRITE_UNMODIFIED_FILE);
            }
        }

    /**
     * Directories are deleted without hashing. A file is deleted only when its hash equals the old
     * manifest's hash; otherwise the user is asked first.
     */
    public UnusedOldEntryPolicy getPolicyNoLongerUsedTargetInManifest(File existingFile, 
            ManifestEntry existingEntry) throws NoSuchAlgorithmException, IOException 
        {
        UnusedOldEntryPolicy result = null;
        // Directories are not hash-compared; they are deleted
        if (existingFile.isDirectory())
            {
            result = new UnusedOldEntryPolicy(UnusedOldEntryPolicy.DELETE);
            }
        // Else we have a file - if it still matches the installed one it is
        // ours and can be deleted, otherwise ask first.
        else
            {
            String targetHash = HashComputer.computeHashString(existingFile);
            if (targetHash.equals(existingEntry.getHashString()))
                {
                result = new UnusedOldEntryPolicy(UnusedOldEntryPolicy.DELETE);
                }
            else
                {
                result = new UnusedOldEntryPolicy(UnusedOldEntryPolicy.PROMPT_DELETE);
                }
            }
        return result;
        }

    /**
     * Helper routine to determine whether hash codes are really just
     * time stamps.  Look in the hash code and see what you find.
     */
    private boolean isOldStyleTimestamp(String s)
        {
        // The result is cached per instance in _hashCodesAreTimestamps from the first string
        // tested, and later strings return the cached answer. Presetting the public field to 0 or
        // 1 skips detection.
        boolean isOldStyle = false;

        if (_hashCodesAreTimestamps == 0)
            {
            isOldStyle = false;
            }

        else if (_hashCodesAreTimestamps == 1)
            {
            isOldStyle = true;
            }
        
        // It can't be a timestamp if it's too long.
        else if (s.length() > 15)
            {
            // For example, a 32-character hex digest is longer than 15 characters, so it fixes the
            // cache at 0.
            _hashCodesAreTimestamps = 0;
            isOldStyle = false;
            }
        
        // If it parses as a long, then it's a timestamp.
        else
            {
            // A string of up to 15 characters counts as a timestamp if Long.parseLong accepts it.
            // For example, "1102345678901" gives 1 and "abc" gives 0. A leading minus sign is
            // accepted, so "-5" also counts as a timestamp.
            try
                {
                long l = Long.parseLong(s);
                new Date(l);
                _hashCodesAreTimestamps = 1;
                isOldStyle = true;
                }
            catch (Exception e)
                {
                _hashCodesAreTimestamps = 0;
                isOldStyle = false;
                }
            }
        
        return isOldStyle;
        }
        
    static Class loadClass(String className)
        {
        try 
            {
            return Class.forName(className);            
            }
        catch (ClassNotFoundException e) 
            {
            throw new NoClassDefFoundError(e.getMessage());
            }
        }
    }
