/*
 * Declares an empty class with no fields or methods.
 */
package com.rentedex.hernandez.adaptripfinal;

public class TilesCacheSettings {
}
