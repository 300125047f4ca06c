package com.fenreren.microej.systemmicrouigen;

/**
 * Constants of the generators; none is defined yet.
 */
public interface GeneratorConstants {
}
