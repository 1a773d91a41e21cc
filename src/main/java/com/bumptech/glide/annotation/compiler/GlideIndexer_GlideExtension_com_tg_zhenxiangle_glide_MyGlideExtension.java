/*
 * Empty class whose Index annotation lists MyGlideExtension as a Glide extension.
 */
package com.bumptech.glide.annotation.compiler;

@Index(extensions = "com.tg.zhenxiangle.glide.MyGlideExtension")
public class GlideIndexer_GlideExtension_com_tg_zhenxiangle_glide_MyGlideExtension {}
