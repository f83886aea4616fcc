package com.obnonor.server.messaging;

import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.Token;
import com.obnonor.util.ResourceDictionary;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps subscribers in a tree with one level per topic part. Topics made by
 * Topic.createUniqueTopic() skip the tree and are held in a map, one subscriber per topic.
 */
class SubscriptionManager implements MessagingConstants
{
    private static final String MSG_SUBSCRIBER_NO_TOPICS = "noTopics";
    private static final String MSG_REMOVE_NON_EXISTANT_SUBSCRIBER = "removeNonExistantSubscriber";
    
    private PerformanceMeter _perfMeter = null;
    private Node _root = new Node(null, null);
    /**
     * Synchronized on its own because the public add and remove methods touch this map without
     * holding the manager's lock. Only the tree methods are synchronized.
     */
    private Map _uniqueTopicToSubscriber = Collections.synchronizedMap(new HashMap());
    
    SubscriptionManager(PerformanceMeter perfMeter)
    {
        _perfMeter = perfMeter;
    }//end constructor
    
    
    /**
     * Registers the subscriber under each of its topics. A subscriber with a null or empty topic
     * array is logged and ignored.
     */
    void addSubscriber(Subscriber subscriber)
    {
        Token token = _perfMeter.start("addSubscriber()");
        try
        {
            Topic[] topics = subscriber.getTopics();
            if (topics == null || topics.length == 0)
            {
                s_log.error(ResourceDictionary.getMessage(MSG_SUBSCRIBER_NO_TOPICS,
                        SubscriptionManager.class, new String[] {"addSubscriber()",
                        subscriber.getClass().getName()}));
                return;
            }//end if
            else
            {
                for (int i = 0; i < topics.length; i++)
                {
                    // Only one subscriber is kept per unique topic, so a second put replaces the
                    // earlier one.
                    if (topics[i].isUnique()) _uniqueTopicToSubscriber.put(topics[i],
                            subscriber);
                    else addSubscriber(topics[i], subscriber);
                }//end for
            }//end else
        }//end try
        finally { _perfMeter.stop(token); }
    }//end addSubscriber()
    

    /**
     * Mirrors addSubscriber(). Uses the topics the subscriber reports now, so topics it has since
     * dropped are left registered.
     */
    void removeSubscriber(Subscriber subscriber)
    {
        Token token = _perfMeter.start("removeSubscriber()");
        try
        {
            Topic[] topics = subscriber.getTopics();
            if (topics == null || topics.length == 0)
            {
                s_log.error(ResourceDictionary.getMessage(MSG_SUBSCRIBER_NO_TOPICS,
                        SubscriptionManager.class, new String[] {"removeSubscriber()",
                        subscriber.getClass().getName()}));
                return;
            }//end if
            else
            {
                for (int i = 0; i < topics.length; i++)
                {
                    // Removes the entry whichever subscriber currently holds this unique topic.
                    if (topics[i].isUnique()) _uniqueTopicToSubscriber.remove(topics[i]);
                    else removeSubscriber(topics[i], subscriber);
                }//end for
            }//end else
        }//end try
        finally { _perfMeter.stop(token); }
    }//end removeSubscriber()
    
    
    /**
     * Returns exact subscribers of every node that matches all parts, plus '**' subscribers of
     * nodes passed on the way. For "a.b", subscribers of "a.b", "a.*", "*.b", "*.*", "**" and
     * "a.**" match. Always returns a new set, never null.
     */
    synchronized Set getSubscribersForTopic(Topic topic)
    {
        Token token = _perfMeter.start("getSubscribersForTopic()");
        try
        {
            Set ret = new HashSet();

            List parts = topic.getParts();
            LinkedList heirarchy = new LinkedList();
            heirarchy.add(_root);

            // walk the tree
            Iterator partIterator = parts.iterator();
            // Stops early once no node can match the remaining parts. Only '**' subscribers
            // gathered so far are then returned.
            while (partIterator.hasNext() && !heirarchy.isEmpty())
            {
                String part = (String) partIterator.next();
                int index = 0;
                while (index < heirarchy.size())
                {
                    // Each pass removes one node of the previous level. Nodes added at the front
                    // are skipped by bumping index, so they wait for the next part.
                    Node node = (Node) heirarchy.remove(index);

                    // A '**' on a node matches only when at least one more part follows. So "a.**"
                    // matches "a.b" and "a.b.c" but not "a".
                    Set subscribers = node.getFullWildcardSubscribers();
                    if (subscribers != null) ret.addAll(subscribers);

                    // add child if it exists
                    Node child = node.getChild(part);
                    if (child != null)
                    {
                        // Order within the list is not kept, since results go into a set.
                        heirarchy.addFirst(child);
                        index++;
                    }//end if

                    // add wildcard node if it exists
                    child = node.getWildcardNode();
                    if (child != null)
                    {
                        heirarchy.addFirst(child);
                        index++;
                    }//end if

                }//end while
            }//end while
        
            // heirarchy now contains the nodes matching the requested topic
            Iterator heirarchyIterator = heirarchy.iterator();
            while (heirarchyIterator.hasNext())
            {
                Node node = (Node) heirarchyIterator.next();
                Set subscribers = node.getSubscribers();
                if (subscribers != null) ret.addAll(subscribers);
            }//end while
            
            // make sure our unique topic subscriber is in there, if it is a dispatch
            if (_uniqueTopicToSubscriber.containsKey(topic))
                ret.add(_uniqueTopicToSubscriber.get(topic));
            
            return ret;
        }//end try
        finally { _perfMeter.stop(token); }
    }//end getSubscribersForTopic()
    
    
    /**
     * Creates any missing nodes along the topic's path and registers the subscriber at the end.
     * "a.*.c" builds root -> a -> * -> c.
     */
    private synchronized void addSubscriber(Topic topic, Subscriber subscriber)
    {
        Node node = _root;
        Iterator partIterator = topic.getParts().iterator();
        while (partIterator.hasNext())
        {
            String part = (String) partIterator.next();

            // '**' can only occur at the end of the topic and always applies to
            // the current node
            if (Topic.ALL_SUB_TOPICS_WILDCARD.equals(part))
            {
                node.addFullWildcardSubscriber(subscriber);
                // Topic rejects '**' unless it is the last part, so nothing is skipped by
                // returning here.
                return;
            }//end if

            // holds possible node to travel down
            Node next = null;

            // are we attaching to the '*' node
            if (Topic.FIELD_WILDCARD.equals(part))
            {
                // use existing, if it exists
                next = node.getWildcardNode();

                // add new node to tree if it did not
                if (next == null)
                {
                    // The '*' node is held apart from named children, so a field literally named
                    // '*' can never clash with a child key.
                    next = new Node(node, Topic.FIELD_WILDCARD);
                    node.setWildcardNode(next);
                }//end if
            }//end if
            else
            {
                // use existing, if it exists
                next = node.getChild(part);

                // add new node to tree if it did not
                if (next == null)
                {
                    next = new Node(node, part);
                    node.addChild(next);
                }//end if
            }//end else

            // carry on down the tree
            node = next;
        }//end while

        // found or created node, register subscriber
        node.addSubscriber(subscriber);
    }//end addSubscriber
    
    
    /**
     * Walks the existing tree without creating nodes. It stops quietly once a part has no node, so
     * removing a topic that was never added does nothing.
     */
    private synchronized void removeSubscriber(Topic topic, Subscriber subscriber)
    {
        Node node = _root;
        Iterator partIterator = topic.getParts().iterator();
        while (node != null && partIterator.hasNext())
        {
            String part = (String) partIterator.next();

            // '**' can only occur at the end of the topic and always applies to
            // the current node
            if (Topic.ALL_SUB_TOPICS_WILDCARD.equals(part))
            {
                // '**' is always the last part, so the loop ends after this.
                node.removeFullWildcardSubscriber(subscriber);
            }//end if
            else if (Topic.FIELD_WILDCARD.equals(part))
            {
                // walk the tree or stop if no wild node
                node = node.getWildcardNode();

                // remove if last part
                if (!partIterator.hasNext())
                {
                    // only remove if there is a node
                    if (node != null) node.removeSubscriber(subscriber);
                }//end if
            }//end if
            else
            {
                // walk the tree or stop if no child
                node = node.getChild(part);

                // remove if last part
                if (!partIterator.hasNext())
                {
                    // only remove if there is a node
                    if (node != null) node.removeSubscriber(subscriber);
                }//end if
            }//end else
        }//end while
    }//end removeSubscriber()
    
    
    /**
     * Tree node. Children, the '*' child and both subscriber sets stay null until needed, and are
     * set back to null once emptied, so a non-null set always means a subscriber is present.
     */
    private static final class Node
    {
        private Map _children = null;
        private Node _parent = null;
        private Node _wildField = null;
        private Set _fullWildSubscribers = null;
        private Set _subscribers = null;
        private String _name = null;
        
        
        public Node(Node parent, String name)
        {
            _parent = parent;
            _name = name;
        }//end constructor
        
        
        /**
         * Has a side effect: named children found empty are pruned from _children while checking.
         * Returns true only with no subscribers, no non-empty named child and no non-empty '*'
         * child.
         */
        public boolean isEmpty()
        {
            // check children
            boolean children = true;
            if (_children != null)
            {
                Iterator i = _children.keySet().iterator();
                while (i.hasNext())
                {
                    // recurse children to look for conditions that will
                    // remove this node
                    Node child = (Node) _children.get(i.next());
                    if (child.isEmpty())
                    {
                        // empty, so remove from children, leaf trimming
                        i.remove();
                    }//end if
                    else children = false;
                }//end while

                // check to see if we are a leaf
                if (children && _children.size() == 0) _children = null;
            }//end if

            // a non-empty child keeps this node
            if (!children) return false;

            // check local subscribers, stop if not null, even if empty
            if (_subscribers != null) return false;

            // drop if no full wild subscribers or children
            if (_fullWildSubscribers != null) return false;
            
            // check wildcard children
            if (_wildField != null) children = _wildField.isEmpty();

            return children;
        }//end isEmpty()
        
        
        public Node getChild(String key) { return (_children != null) ? (Node) _children.get(key) : null; }
        public void addChild(Node child)
        {
            if (_children == null) _children = new HashMap();
            _children.put(child._name, child);
        }//end addChild()
        /**
         * Pruning cascades upward: a node left empty after losing its last child detaches itself
         * from its own parent, and so on toward the root.
         */
        public void removeChild(Node child)
        {
            if (child == _wildField)
            {
                _wildField = null;

                // see if leaf trimming is applicable
                if (isEmpty() && getParent() != null) getParent().removeChild(this);
            }//end if
            else if (_children != null)
            {
                _children.remove(child._name);

                // nullify data map if empty
                if (_children.size() == 0)
                {
                    _children = null;

                    // no more children == leaf
                    // see if leaf trimming is applicable
                    if (isEmpty())
                    {
                        // remove node entirely from the parent, if there is one
                        if (getParent() != null) getParent().removeChild(this);
                    }//end if
                }//end if
            }//end if
        }//end removeChild()
        
        public Node getParent() { return _parent; }
        
        public Node getWildcardNode() { return _wildField; }
        public void setWildcardNode(Node wildcardNode) { _wildField = wildcardNode; }
        
        public Set getFullWildcardSubscribers() { return _fullWildSubscribers; }
        public void addFullWildcardSubscriber(Subscriber subscriber)
        {
            if (_fullWildSubscribers == null) _fullWildSubscribers = new HashSet();
            _fullWildSubscribers.add(subscriber);
        }//end addFullWildcardSubscriber()
        public void removeFullWildcardSubscriber(Subscriber subscriber)
        {
            if (_fullWildSubscribers != null)
            {
                _fullWildSubscribers.remove(subscriber);

                // nullify data set if empty
                if (_fullWildSubscribers.size() == 0)
                {
                    _fullWildSubscribers = null;

                    // see if leaf trimming is applicable
                    if (isEmpty())
                    {
                        // remove node entirely from the parent, if there is one
                        if (getParent() != null) getParent().removeChild(this);
                    }//end if
                }//end if
            }//end if
        }//end removeFullWildcardSubscriber()
        
        public Set getSubscribers() { return _subscribers; }
        public void addSubscriber(Subscriber subscriber)
        {
            if (_subscribers == null) _subscribers = new HashSet();
            _subscribers.add(subscriber);
        }//end addSubscriber()
        /**
         * A subscriber that is not in the set is logged, not thrown. Trimming still runs if the
         * set is empty.
         */
        public void removeSubscriber(Subscriber subscriber)
        {
            if (_subscribers != null)
            {
                if (!_subscribers.remove(subscriber))
                {
                    s_log.error(ResourceDictionary.getMessage(MSG_REMOVE_NON_EXISTANT_SUBSCRIBER,
                            SubscriptionManager.class, new String[] {subscriber.getClass().getName(),
                            toString()}));
                }//end if

                // nullify data set if empty
                if (_subscribers.size() == 0)
                {
                    _subscribers = null;

                    // see if leaf trimming is applicable
                    if (isEmpty())
                    {
                        // remove node entirely from the parent, if there is one
                        if (getParent() != null) getParent().removeChild(this);
                    }//end if
                }//end if
            }//end if
        }//end removeSubscriber()

        public String getName() { return _name; }

        public String toString()
        {
            // The root is the only node with both parent and name null.
            if (_parent == null && _name == null) return "[ROOT]";
            
            StringBuffer buff = new StringBuffer();
            buildTopicRecursively(this, buff);
            return buff.toString();
        }//end toString()
        
        
        /**
         * Builds the dotted path from the root down. A node under a -> * named c prints "a.*.c".
         */
        private void buildTopicRecursively(Node node, StringBuffer buff)
        {
            if (node.getParent() != null)
            {
                buildTopicRecursively(node.getParent(), buff);
                // Skips the delimiter before the first part, because the root adds no name.
                if (node.getParent().getParent() != null) buff.append(".");
                buff.append(node.getName());
            }//end if
        }//end buildTopicRecursively()
        
    }//end Node
    
    
}//end SubscriptionManager
