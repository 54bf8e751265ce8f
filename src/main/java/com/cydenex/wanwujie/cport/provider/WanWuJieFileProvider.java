package com.cydenex.wanwujie.cport.provider;

import androidx.core.content.FileProvider;

/**
 * 文件提供者
 */
public class WanWuJieFileProvider extends FileProvider {
}
