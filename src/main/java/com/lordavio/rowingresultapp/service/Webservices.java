/*
 * Declares an empty class with no fields or methods.
 */
package com.lordavio.rowingresultapp.service;

public class Webservices {
}
