/*
 * Splits a dot-delimited topic string into fields, checks where wildcards may appear, and records
 * whether the topic can be dispatched to. A field of "*" or "**" makes the topic non-dispatchable,
 * and "**" must be the last field. Equality and hashing use the trimmed name only, so topics with
 * the same text match as map keys. Unique topics get a "_unique." prefix and are recognised by it.
 */
package com.obnonor.server.messaging;

import com.obnonor.util.ResourceDictionary;
import com.obnonor.util.UidProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class Topic implements MessagingConstants
{
    // public constants
    public static final String FIELD_DELIMITER = ".";
    public static final String FIELD_WILDCARD = "*";
    public static final String ALL_SUB_TOPICS_WILDCARD = "**";
    
    // message bundle constants
    private static final String MSG_NULL_ADDRESS = "nullAddress";
    private static final String MSG_NULL_TOPIC = "nullTopic";
    private static final String MSG_EMPTY_TOPIC = "emptyTopic";
    private static final String MSG_MALFORMED_GREEDY_WILDCARD = "malformedGreedyWildcard";
    private static final String MSG_MALFORMED_FIELD_WILDCARD = "malformedFieldWildcard";
    
    
    /**
     * Null here gives NullPointerException; calling the constructor directly with null gives
     * IllegalArgumentException instead.
     */
    static Topic parseTopic(String topicAddress)
    {
        if (topicAddress == null)
        {
            throw new NullPointerException(ResourceDictionary.getMessage(MSG_NULL_ADDRESS,
                    Topic.class));
        }//end if
        return new Topic(topicAddress);
    }//end parseTopic()
    
    
    static Topic createUniqueTopic()
    {
        // Builds "_unique." plus an id, which is exactly the prefix isUnique() tests for.
        return new Topic(new StringBuffer("_unique").append(FIELD_DELIMITER)
                .append(UidProvider.createId()).toString());
    }//end createUniqueTopic()
    
    
    // instance members
    private List _topicParts = new ArrayList();
    private String _topicName = null;
    private boolean _isDispatchable = true;
    
    
    public Topic(String topicName)
    {
        if (topicName == null)
        {
            throw new IllegalArgumentException(ResourceDictionary.getMessage(MSG_NULL_TOPIC,
                    Topic.class));
        }//end if
        // Trimming first means a blank string is rejected as empty, and the stored name carries no
        // outer whitespace.
        topicName = topicName.trim();
        if (topicName.length() == 0)
        {
            throw new IllegalArgumentException(ResourceDictionary.getMessage(MSG_EMPTY_TOPIC,
                    Topic.class));
        }//end if

        // parse topic
        StringTokenizer tokenizer = new StringTokenizer(topicName, FIELD_DELIMITER);
        // StringTokenizer skips empty fields, so "a..b" gives parts [a, b], and "." gives no parts
        // at all.
        while (tokenizer.hasMoreTokens())
        {
            String token = tokenizer.nextToken();

            // wildcard topics cannot be dispatched to
            if (ALL_SUB_TOPICS_WILDCARD.equals(token))
            {
                // Set before the trailing check, but a misplaced "**" throws, so the flag is never
                // seen then.
                _isDispatchable = false;
                
                // make sure this is a trailing token
                if (tokenizer.hasMoreTokens())
                {
                    // Rejects something like "a.**.b", where fields follow the greedy wildcard.
                    throw new IllegalArgumentException(ResourceDictionary.getMessage(
                            MSG_MALFORMED_GREEDY_WILDCARD, Topic.class, new String[] {
                            topicName, ALL_SUB_TOPICS_WILDCARD}));
                }//end if
            }//end if
            else if (FIELD_WILDCARD.equals(token)) _isDispatchable = false;
            else if (token.indexOf(FIELD_WILDCARD) >= 0)
            {
                // don't allow other characters in a field with the * wildcard
                throw new IllegalArgumentException(ResourceDictionary.getMessage(
                        MSG_MALFORMED_FIELD_WILDCARD, Topic.class, new String[] {
                        topicName, FIELD_WILDCARD}));
            }//end else if

            // Wildcard fields are kept as parts so the subscription tree can attach wildcard
            // nodes.
            _topicParts.add(token);
        }//end while

        // assign name
        _topicName = topicName;
    }//end constructor
    
    
    public String getTopicName() { return _topicName; }
    /**
     * Returns the internal list itself, not a copy.
     */
    public List getParts() { return _topicParts; }
    boolean isDispatchable() { return _isDispatchable; }
    /**
     * Any topic parsed from text starting with "_unique." also counts as unique, not just those
     * from createUniqueTopic().
     */
    boolean isUnique() { return _topicName.startsWith("_unique."); }
    /**
     * Agrees with equals(), since both use only the name.
     */
    public int hashCode() { return _topicName.hashCode(); }
    
    
    public boolean equals(Object obj)
    {
        if (obj instanceof Topic) return _topicName.equals(((Topic) obj)._topicName);
        else return false;
    }//end equals()
    
    
    public String toString() { return _topicName; }
    
}//end Topic
