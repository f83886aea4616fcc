/*
 * Implements PolicySpecifier with fixed answers, printing each queried target path. Its main
 * method runs a PlatformInstaller install that uses this policy and a GuiPrompter.
 */
package com.obnonor.platforminstaller.policies;

import com.obnonor.manifest.ManifestEntry;
import com.obnonor.platforminstaller.GuiPrompter;
import com.obnonor.platforminstaller.PlatformInstaller;

import java.io.File;

/**
 * Test ExistingTargetPolicy.
 */
public class TestPolicy implements PolicySpecifier
    {
    public ExistingTargetPolicy getPolicyForExistingTargetInManifest(File existingFile, 
            ManifestEntry existingEntry, ManifestEntry newEntry) 
        {
        System.out.println("getPolicyForExistingTargetInManifest:" + existingFile.getAbsolutePath());
        // Always allows overwriting, whatever the two entries or their hashes say.
        return new ExistingTargetPolicy(ExistingTargetPolicy.OVERWRITE_UNMODIFIED_FILE);
        }

    public ExistingTargetPolicy getPolicyForExistingTargetNotInManifest(File existingFile, 
            ManifestEntry entry) 
        {
        System.out.println("getPolicyForExistingTargetNotInManifest:" + existingFile.getAbsolutePath());
        return new ExistingTargetPolicy(ExistingTargetPolicy.OVERWRITE_UNMODIFIED_FILE);
        }
        
    public UnusedOldEntryPolicy getPolicyNoLongerUsedTargetInManifest(File existingFile, ManifestEntry existingEntry)
        {
        System.out.println("getPolicyNoLongerUsedTargetInManifest:" + existingFile.getAbsolutePath());
        // Deletes every target that is no longer used, without comparing hashes.
        return new UnusedOldEntryPolicy(UnusedOldEntryPolicy.DELETE);
        }

    public static void main(String[] argv) throws Exception
        {
        // argv[0] is the web application directory and argv[1] the archive; fewer than two
        // arguments throws ArrayIndexOutOfBoundsException.
        java.io.File webapplication = new java.io.File(argv[0]);
        java.io.File zipFile = new java.io.File(argv[1]);

        // Create an installer
        PlatformInstaller installer = new PlatformInstaller();
        installer.setPolicySpecifier(new TestPolicy());
        
        // Set the prompter to a GUI prompter
        installer.setPrompter(new com.obnonor.platforminstaller.GuiPrompter());
        
        // Identify where the web application resides on disk
        installer.setWebApplicationDir(webapplication);
        
        // Identify the archive file to install
        installer.setArchiveFile(zipFile);

        // Any exception thrown by install propagates out of main, so the exit call below is
        // skipped.
        installer.install();
        
        // System.exit ends the JVM even if non-daemon threads started during the install are still
        // running.
        System.exit(0);
        }
    }
