// Stand-in for Matisse as forked into com.echat.matisse (filter.Filter), which no registry here serves.
package com.echat.matisse.filter;

/**
 * A rule for the files offered. The stand-in picks through the system's document picker, which shows its own
 * list, so a filter names the rule (subclasses keep their limits) and takes no part in the pick.
 */
public abstract class Filter {
}
