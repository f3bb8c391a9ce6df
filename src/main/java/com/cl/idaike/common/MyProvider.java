/*
 * Subclasses FileProvider with an empty body, keeping all its behaviour unchanged.
 */
package com.cl.idaike.common;

import androidx.core.content.FileProvider;

public class MyProvider extends FileProvider {
}
