package com.obnonor.platforminstaller.policies;

import com.obnonor.manifest.ManifestEntry;

import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;

/**
 * <P>The PolicySpecifier decides what to do with various files and directories
 * during manifest installation. DefaultPolicySpecifier is the default
 * implementation.
 */
public interface PolicySpecifier
    {
    /**
     * Returns the policy for moving the file identified by
     * the "NEW" manifest installation entry onto the filesystem location 
     * (target) represented by the (existingFile parameter).
     * <BR>
     * @param existingFile the File on the running web server which represents 
     * the target of a copy.
     * @param existingEntry the entry from the OLD (installed) manifest
     * @param newEntry the entry from the new manifest that would require the
     * given existingFile to be overwritten.
     * @return a file transfer policy - {@link ExistingTargetPolicy}
     */
    public ExistingTargetPolicy getPolicyForExistingTargetInManifest(
        File existingFile, ManifestEntry existingEntry, ManifestEntry newEntry) 
        throws java.security.NoSuchAlgorithmException, IOException;
    
    /**
     * Returns the policy for moving the file identified by the "NEW" manifest
     * installation entry onto the filesystem location (target) that doesn't
     * exist in the OLD installed manifest, but does exist on the running
     * web server.
     * <BR>
     * @param existingFile the File on the running web server which represents 
     * the target of a copy.
     * @param newEntry the entry from the new manifest that would require the
     * given existingFile to be overwritten.
     * @return a file transfer policy - {@link ExistingTargetPolicy}
     */
    public ExistingTargetPolicy getPolicyForExistingTargetNotInManifest(
        File existingFile, ManifestEntry newEntry) 
        throws java.security.NoSuchAlgorithmException, IOException;
        
    /**
     * Returns the policy for an installed target that is in the OLD
     * (installed) manifest but no longer used by the most recent update.
     * <BR>     
     * @param existingFile the File on the running web server which represents old 
     * content we don't need.
     * @param existingEntry the entry that used to be installed, 
     * but is no longer used.
     * @return a policy - {@link UnusedOldEntryPolicy}
     */
    public UnusedOldEntryPolicy getPolicyNoLongerUsedTargetInManifest(File existingFile, 
        ManifestEntry existingEntry) throws java.security.NoSuchAlgorithmException, IOException;
    }
