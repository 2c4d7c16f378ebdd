/*
 * Declares a class with no fields or methods, so it carries no data.
 */
package com.melrinia.rncbbeta.rest.response;

public class OpenDebitListResponse {
}
