// Sustituto del SDK de anuncios: una petición de anuncio sin contenido.
package com.google.ads;

public class AdRequest {
}
