package com.tallatia.klresults.utils;

import androidx.core.content.FileProvider;

/**
 * A FileProvider subclass with no members of its own; all its behaviour comes from AndroidX.
 */
public class GenericFileProvider extends FileProvider {
}
