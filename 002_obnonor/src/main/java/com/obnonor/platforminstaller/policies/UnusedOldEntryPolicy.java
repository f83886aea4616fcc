package com.obnonor.platforminstaller.policies;

/**
 * The policy to be used when uninstalling or updating a file that was
 * installed previously, but is not referenced in the lastest update's manifest.
 */
public class UnusedOldEntryPolicy
    {
    /**
     * If a file isn't referenced in the most recent install log's manifest,
     * leave the file or directory alone... it is someone elses problem.
     */
    public static final int LEAVE = 1;
    
    /**
     * If a file isn't referenced in the most recent install log's manifest,
     * delete it.
     */
    public static final int DELETE = 2;
    
    /**
     * If a file is no longer referenced by the most recent update, prompt
     * the user with what to do.
     */
    public static final int PROMPT_DELETE = 3;
    
    // The current overwrite policy
    private int _overwritePolicy = -1;
    
    /**
     * Constructor.  An overwrite policy is REQUIRED.
     */
    public UnusedOldEntryPolicy(int policy)
        {
        // Stored without validation; expected values are 1 to 3. These numbers overlap
        // ExistingTargetPolicy's with different meanings (1 here is LEAVE, there
        // OVERWRITE_MODIFIED_FILE), so constants must not be mixed between the two classes.
        _overwritePolicy = policy;
        }
        
    /**
     * Returns the predetermined policy for what to do when a installed component
     * is not being referenced in the latest update.
     * @return the policy
     */
    public int getOverwritePolicy()
        {
        return _overwritePolicy;
        }
    }
