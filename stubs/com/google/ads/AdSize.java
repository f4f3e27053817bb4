// Sustituto del SDK de anuncios: solo el tamaño que usa el código.
package com.google.ads;

public class AdSize {

	public static final AdSize BANNER = new AdSize();
}
