/*
 * Stand-in for the lstutil utility library (not served): the app only names this type (an unused
 * field), so it is an empty class.
 */
package com.songtao.lstutil.adapter;

public class CommitAdapter {
}
