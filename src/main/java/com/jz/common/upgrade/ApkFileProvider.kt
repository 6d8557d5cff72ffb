/*
 * Subclasses FileProvider unchanged so it can be declared as its own provider.
 */
package com.jz.common.upgrade

import androidx.core.content.FileProvider

class ApkFileProvider : FileProvider()
