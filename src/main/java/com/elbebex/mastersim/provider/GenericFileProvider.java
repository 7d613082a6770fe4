/*
 * Subclasses FileProvider without adding or changing any behavior.
 */
package com.elbebex.mastersim.provider;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
