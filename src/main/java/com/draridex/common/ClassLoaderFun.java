/*
 * Resolves resource paths against the classpath root of the thread context class loader and
 * returns them as URLs, paths, URIs or streams. The public getters go through
 * getClassPathOuterURL. Paths without "../" are appended to the root URL. Paths with "../" first
 * climb that many directory levels up from the root, using containSum and cutLastString. Caught
 * lookup errors turn into a null or empty result, or into the unchanged input for
 * getResourceURIAbsPath; URL and URI syntax errors also print a stack trace.
 */
package com.draridex.common;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

public class ClassLoaderFun {
	public static ClassLoader getClassLoader() {
		// Uses the context class loader, so results depend on which loader the calling thread has
		// set.
		return Thread.currentThread().getContextClassLoader();
	}

	public static Class<?> loadClass(String pFullClassName) {
		Class<?> clazz = null;
		try {
			ClassLoader loader = getClassLoader();
			clazz = loader.loadClass(pFullClassName);
		} catch (ClassNotFoundException e) {
			// 类不存在时返回 null
		}
		// Null when the class cannot be found, so callers must check before use.
		return clazz;
	}

	// 获取系统资源ClassPath根路径URL
	public static URL getClassPathRootURL() {
		// An empty resource name asks the loader for the classpath root itself.
		return getClassLoader().getResource("");
	}

	// 获取系统资源ClassPath根路径URLPath
	public static String getClassPathRootURLAbsPath() {
		return getClassPathRootURL().getPath();
	}

	// 获取内定ClassPath相对路径的URL
	private static URL getClassPathInnerURL(String pInnerRelPath) {
		if (pInnerRelPath == null || pInnerRelPath.isEmpty()) {
			return getClassPathRootURL();
		}

		// 关键处理:去除首位/
		String vNewRelPath = pInnerRelPath;
		// One leading slash is dropped so it is not doubled when appended to the root: root
		// "file:/app/bin/" and "/conf/a.xml" give "file:/app/bin/conf/a.xml".
		if (vNewRelPath.substring(0, 1).equals("/"))
			vNewRelPath = vNewRelPath.substring(1);

		String vNewRootPath = getClassPathRootURL().toString();
		String vNewURLPath = vNewRootPath + vNewRelPath;

		// 参数:文件路径名
		URL vNewURL = null;
		try {
			// A malformed result prints a stack trace and leaves the returned URL null.
			vNewURL = new URL(vNewURLPath);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		return vNewURL;
	}

	// 获取内定ClassPath相对路径的URLPath
	@SuppressWarnings("unused")
	private static String getClassPathInnerURLAbsPath(String pInnerRelPath) {
		URL url = null;

		url = getClassPathInnerURL(pInnerRelPath);
		if (url == null) {
			return "";
		}

		return url.getPath();
	}

	// 获取外定ClassPath相对路径的URL
	private static URL getClassPathOuterURL(String pOuterRelPath) {
		// 判断非空
		if (pOuterRelPath == null || pOuterRelPath.isEmpty()) {
			return getClassPathRootURL();
		}

		// 方式区分处理
		if (pOuterRelPath.contains("../") == false) {
			return getClassPathInnerURL(pOuterRelPath);
		}

		// 获取根URL /D:/workspaces/TestRootPath/bin/
		String vRootURLPath = getClassPathRootURL().toString();
		// 去掉首位 / 线
		if (pOuterRelPath.substring(0, 1).equals("/")) {
			pOuterRelPath = pOuterRelPath.substring(1);
		}

		// 外部路径通配符：../
		String wildcardString = pOuterRelPath.substring(0, pOuterRelPath.lastIndexOf("../") + 3);
		// With root "file:/app/target/classes/", a climb count of 2 cuts the root to "file:/app/",
		// giving "file:/app/conf/a.xml".
		String vNewRelPath = pOuterRelPath.substring(pOuterRelPath.lastIndexOf("../") + 3);

		// 计算包含个数
		int containSum = containSum(wildcardString, "../");
		// 根据包含个数，裁剪根路径
		String vNewRootPath = cutLastString(vRootURLPath, "/", containSum);

		// 得出路径URL，在根路径URL上加上vNewRelPath新相对路径
		String vNewURLPath = vNewRootPath + vNewRelPath;

		// 参数:文件路径名
		URL vNewURL = null;
		try {
			vNewURL = new URL(vNewURLPath);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		return vNewURL;
	}

	// 获取外定ClassPath相对路径的URLPath
	private static String getClassPathOuterURLAbsPath(String pOuterRelPath) {
		URL url = null;

		url = getClassPathOuterURL(pOuterRelPath);
		if (url == null) {
			return "";
		}

		return url.getPath();
	}

	// 截取源字串中包含目标字串的个数
	private static int containSum(String source, String dest) {
		int containSum = 0;
		int destLength = dest.length();

		// Each pass removes dest.length() characters from the front while dest still occurs
		// anywhere, so the climb part "../../" gives 2 and an empty source gives 0.
		while (source.contains(dest)) {
			containSum++;
			source = source.substring(destLength);
		}

		return containSum;
	}

	// 字串中，从后开始剪切指定num数量的至剪切最后包含字符层
	private static String cutLastString(String source, String dest, int num) {
		String cutSource = source;
		int i = 0;
		int len = 0;

		// 近提供 Windows 系统支持
		boolean vIsWin = cutSource.lastIndexOf(":") > 5;

		// A last colon beyond index 5, as in "file:/D:/app/", marks a drive path. Cutting then
		// stops once the string is under 10 characters, which keeps a drive root such as
		// "file:/D:/".
		for (i = 0; i < num; i++) {
			len = cutSource.length();
			if (vIsWin && len < 10) {
				break;
			}
			// Searching from length-2 skips the trailing slash, so each pass drops one directory:
			// "file:/app/bin/" becomes "file:/app/". When no earlier slash remains, the result is
			// empty.
			cutSource = cutSource.substring(0, cutSource.lastIndexOf(dest, cutSource.length() - 2) + 1);
		}

		return cutSource;
	}

	// 获取资源内容：URL格式
	public static URL getResource(String pResourcePath) {
		return getClassPathOuterURL(pResourcePath);
	}

	// 获取资源内容：InputStream
	public static InputStream getResourceAsStream(String pResourcePath) {
		URL url = getResource(pResourcePath);

		try {
			// Null when the URL could not be built or opening it throws an IOException.
			return url != null ? url.openStream() : null;
		} catch (IOException e) {
			return null;
		}
	}

	// 获取资源内容：URLPath
	public static String getResourceAbsPath(String pResourcePath) {
		return getClassPathOuterURLAbsPath(pResourcePath);
	}

	// 获取资源内容：URI格式
	public static URI getResourceURI(String pResourcePath) {
		URI uri = null;

		URL url = getClassPathOuterURL(pResourcePath);
		if (url != null) {
			try {
				uri = url.toURI();
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
		}

		return uri;
	}

	// 获取URI格式资源内容：InputStream
	public static InputStream getResourceURIAsStream(String pResourcePath) {
		URI uri = getResourceURI(pResourcePath);
		InputStream inStream = null;

		try {
			// The URI's path is opened directly as a file. A missing file raises
			// FileNotFoundException, which is caught as an IOException, so null is returned.
			if (uri != null) {
				// 注意：这里采用指定路径方式
				inStream = new FileInputStream(uri.getPath());
			}
			return inStream;
		} catch (IOException e) {
			return null;
		}
	}

	// 获取URI格式资源内容：URIPath
	public static String getResourceURIAbsPath(String pResourcePath) {
		// Returns the input unchanged when no URI can be built.
		String vNewPath = pResourcePath;

		URI uri = getResourceURI(pResourcePath);
		if (uri != null) {
			vNewPath = uri.getPath();
		}

		return vNewPath;
	}
}
