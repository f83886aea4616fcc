package com.obnonor.platforminstaller.policies;

/**
 * The policy to be used when installing a file that already exists on the
 * target web server.
 */
public class ExistingTargetPolicy
    {
    /**
     * Overwrite policy indicating that the server file can be overwritten
     * as it is perceived as unmodified or "not customized".  If you want a
     * different policy, then you'll want to use a custom policy.
     */
    public static final int OVERWRITE_UNMODIFIED_FILE = 0;
    
    /**
     * Overwrite policy indicating that the server file should be overwritten
     * with the most recent version, even though the webserver file appears
     * to have been modified.
     */
    public static final int OVERWRITE_MODIFIED_FILE = 1;
    
    /**
     * Overwrite policy indicating that the system should do nothing. Don't touch
     * the file. This should be used when the file is perceived as customized.
     */
    public static final int NO_OVERWRITE = 2;
    
    /**
     * Overwrite policy indicating that the system should prompt the installer
     * to know how to handle the file.
     */
    public static final int PROMPT_OVERWRITE = 3;
    
    /**
     * A special case whereby no file transfer actually occurs; the file is
     * only "touched", i.e. updated in the manifest but nothing more. This
     * occurs when the server copy is equivalent to the latest update's hash.
     */
    public static final int TOUCH = 4;
    
    // The current overwrite policy
    private int _overwritePolicy = -1;
    
    /**
     * Constructor.  An overwrite policy is REQUIRED.
     */
    public ExistingTargetPolicy(int policy)
        {
        // The value is stored without validation. Expected values are the constants 0 to 4 above.
        // The -1 initializer is always replaced, so it is never returned.
        _overwritePolicy = policy;
        }
        
    /**
     * Returns the predetermined policy for overwriting the given entry.
     * @return the overwrite policy
     */
    public int getOverwritePolicy()
        {
        return _overwritePolicy;
        }
    }
