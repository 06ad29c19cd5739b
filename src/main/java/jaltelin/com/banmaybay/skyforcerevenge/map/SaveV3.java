/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package jaltelin.com.banmaybay.skyforcerevenge.map;

public class SaveV3 {

}
