/*
 * Declares an empty model type with no fields or behaviour.
 */
package uz.infosystems.mediabox.core.model;

public class Error {
}
