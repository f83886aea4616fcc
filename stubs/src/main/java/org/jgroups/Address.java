/*
 * Stand-in for the JGroups 2.x class of the same name, which no served JGroups version has: only
 * what the server's messaging code uses. It is not the JGroups library.
 */
package org.jgroups;

/**
 * The address of a channel's member; a null address means all the members of the group.
 */
public interface Address
{
}
