/*
 * Declares an empty class with no fields, methods, supertype or interfaces.
 */
package com.norralor.loulanreader.ui.classify.activity;

public class InvitationActivity{
}
