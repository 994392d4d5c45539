/*
 * Provides one shared file helper: a lazily created singleton holds a FileConfig that builds paths
 * for the app's private, cache and public Downloads, Pictures, DCIM and Music folders, using
 * MediaStore relative paths above API 28 and absolute external-storage paths below. Plain file
 * operations (copy, recursive delete, listing, creation and size) work on java.io.File and report
 * failure through boolean or null results rather than exceptions. Saving to shared media goes
 * through the FileMedia builder types: createMediaUri inserts a MediaStore row whose collection
 * depends on the subclass, then the content is streamed into that Uri, and file sources are
 * deleted after a successful copy. Size formatting converts a value and unit to bytes as a
 * BigDecimal and divides by 1024 until a Byte(s), KB, MB, GB or TB suffix fits. getFileConfig
 * returns null until one of the init overloads has run.
 */
package com.common.utils.file;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.FileUtils;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.common.utils.AppUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * @description android文件管理器
 */
public class FileManager {

	/**
	 * Null until an init overload runs; getFileConfig returns it as is.
	 */
	private FileConfig mFileConfig;

	private FileManager() {
	}

	private static FileManager sManager;

	//获取文件管理实例
	public synchronized static FileManager getInstance() {
		// The method is synchronized on the class, so the null check and the creation happen
		// together and concurrent first calls still share one instance.
		if (sManager == null) {
			sManager = new FileManager();
		}
		return sManager;
	}

	public FileConfig getFileConfig() {
		return mFileConfig;
	}

	//初始化文件管理配置
	public void init(Context context) {
		// Builds a default config whose folder name is the package name.
		mFileConfig = new FileConfig(context);
	}

	//设置文件管理配置
	public void init(FileConfig fileConfig) {
		// Replaces any earlier config; callers that fetched the old one keep their reference to
		// it.
		mFileConfig = fileConfig;
	}

	/**
	 * @description 复制文件/文件夹
	 */
	public boolean copyFiles(String targetDir, String destDir) {
		// Paths are wrapped without checks; a source that doesn't exist is not a directory, so it
		// reaches copyFile and returns false.
		return copyFiles(new File(targetDir), new File(destDir));
	}

	/**
	 * Copies a directory's contents into destFile recursively. Directories are only created as
	 * parents of copied files, so empty subdirectories do not appear at the destination. Returns
	 * false if a directory can't be listed or any file fails to copy.
	 */
	public boolean copyFiles(File targetFile, File destFile) {
		boolean copied = true;
		if (targetFile.isDirectory()) {
			File[] files = targetFile.listFiles();
			if (files != null) {
				for (File f : files) {
					if (f.isDirectory()) {
						// Recursion keeps the relative layout, so copying src into dst turns
						// src/a/b.txt into dst/a/b.txt.
						File dF = new File(destFile, f.getName());
						// The &= operator keeps the loop going after a failure, so the remaining
						// entries are still copied while the overall result stays false.
						copied &= copyFiles(f, dF);
					} else {
						File dF = new File(destFile, f.getName());
						copied &= copyFile(f, dF);
					}
				}
			} else {
				// listFiles returns null when the directory can't be read.
				copied = false;
			}
		} else {
			copied = copyFile(targetFile, destFile);
		}
		return copied;
	}

	public boolean copyFile(File targetFile, File destFile) {
		// A missing source or a failed copy returns false; copy errors are also printed.
		if (!targetFile.exists()) {
			return false;
		}
		FileInputStream inputStream = null;
		FileOutputStream out = null;
		try {
			// createFile makes any missing parent directories; an existing destination is kept,
			// and the FileOutputStream then truncates it before writing.
			createFile(destFile);
			inputStream = new FileInputStream(targetFile);
			out = new FileOutputStream(destFile);
			// android.os.FileUtils.copy exists only from API 29, so older versions copy through a
			// 1 KB buffer loop.
			if (Build.VERSION.SDK_INT < 29) {
				byte[] buffer = new byte[1024];
				int len = 0;
				while ((len = inputStream.read(buffer, 0, 1024)) != -1) {
					out.write(buffer, 0, len);
				}
				out.flush();
			} else {
				FileUtils.copy(inputStream, out);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			// Each stream is closed in its own try, so an error closing the input still lets the
			// output be closed.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return true;
	}

	public boolean deleteFolderFile(String filePath, boolean deleteThisPath) {
		// A null or empty path returns false without touching the file system.
		if (TextUtils.isEmpty(filePath)) {
			return false;
		}
		File file = new File(filePath);
		return deleteFolderFile(file, deleteThisPath);
	}

	/**
	 * @description 删除文件
	 */
	public boolean deleteFolderFile(File file, boolean deleteThisPath) {
		// The result reports whether the path existed; the boolean results of the individual
		// delete calls are not checked.
		if (file == null || !file.exists()) {
			return false;
		}
		try {
			if (file.isDirectory()) {
				File files[] = file.listFiles();
				if (files != null) {
					for (int i = 0; i < files.length; i++) {
						// Children are always removed with true, so when deleteThisPath is false
						// the directory ends up empty but is kept.
						this.deleteFolderFile(files[i].getAbsolutePath(), true);
					}
				}
			}
			// A directory can only be deleted once it is empty, which is why its children are
			// handled first.
			if (deleteThisPath) {
				file.delete();
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * @description 获取文件名
	 */
	public String getFileName(File file) {
		if (file == null) {
			return "";
		}
		// Takes the text after the last '/' and cuts it at the last dot, so /sdcard/a/photo.v2.jpg
		// gives photo.v2.
		String filename = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1);
		if (filename.lastIndexOf(".") != -1)
			filename = filename.substring(0, filename.lastIndexOf("."));
		else
			filename = "";
		return filename;
	}

	/**
	 * @description 获取文件列表
	 */
	public List<File> getFiles(File file) {
		// Flattens the tree: only regular files are added, directories are descended into and not
		// listed themselves, and an unreadable directory adds nothing.
		List<File> fileList = new ArrayList<>();
		File[] files = file.listFiles();
		if (files == null) {
			return fileList;
		}
		for (File f : files) {
			if (f.isDirectory()) {
				fileList.addAll(getFiles(f));
			} else {
				fileList.add(f);
			}
		}
		return fileList;
	}

	/**
	 * @description 创建文件
	 */
	public File createFile(String filePath) {
		return createFile(new File(filePath));
	}

	public File createFile(File file) {
		if (file == null) {
			return null;
		}
		// An existing file is returned unchanged and is not truncated.
		if (file.exists()) {
			return file;
		}
		try {
			File dir = file.getParentFile();
			if (dir != null) {
				// mkdirs creates the whole missing chain of directories; if that fails, the method
				// returns null.
				if (!dir.exists() && !dir.mkdirs()) {
					return null;
				}
			}
			// createNewFile returns false when the file already exists by this point, which also
			// yields null.
			if (!file.createNewFile()) {
				return null;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return file;
	}

	/**
	 * 创建文件路径
	 *
	 * @param type 私有目录类型
	 * @param name 名称（name包含后缀）
	 */
	public File createFile(String type, String name) {
		// getExternalFilesDir returns the app-specific folder for type and gives null when
		// external storage isn't available.
		File file = AppUtils.getContext().getExternalFilesDir(type);
		if (file == null) {
			return null;
		}
		String absolutePath = file.getAbsolutePath();
		// name is appended as is; createNewFile does not create parent folders.
		String newPath = absolutePath + File.separator + name;
		File nFile = new File(newPath);
		try {
			nFile.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return nFile;
	}

	/**
	 * @description 获取文件扩展名
	 */
	public String getExtensionName(String fileName) {
		String ext = "";
		try {
			// Takes everything after the last dot, so "a.tar.gz" gives "gz"; with no dot,
			// lastIndexOf is -1 and the whole string is returned; a null name throws inside the
			// try and "" is returned.
			ext = fileName.substring(fileName.lastIndexOf(".") + 1);
		} catch (Exception e) {
		}
		return ext;
	}

	/**
	 * @description 获取文件扩展名
	 */
	public String getExtensionName(File file) {
		if (file == null) {
			return "";
		}
		String extName = getExtensionName(file.getAbsolutePath());
		return extName;
	}

	/**
	 * @description 删除文件
	 */
	public boolean deleteFile(File file) {
		if (file == null || !file.exists()) {
			return false;
		}
		return file.delete();
	}

	/**
	 * @description 获取媒体类型
	 */
	public String getMimeType(String path) {
		if (TextUtils.isEmpty(path)) {
			return "";
		}
		// Matching is case-sensitive on the text after the last dot, so "a.jpeg" gives "jpeg" and
		// "a.JPG" gives "". The result is a bare subtype, the form that createImageFile prefixes
		// with "image/".
		String type = path.substring(path.lastIndexOf(".") + 1);
		String mime;
		switch (type) {
			case "jpg":
			case "jpeg":
				mime = "jpeg";
				break;
			case "png":
				mime = "png";
				break;
			default:
				mime = "";
				break;
		}
		return mime;
	}

	public File getFileFromMedia(Context context, String filename, Uri uri) {
		// The Uri's content is copied to the path in filename only on API 29 and above; earlier
		// versions return null.
		if (Build.VERSION.SDK_INT >= 29) {
			if (uri == null) {
				return null;
			}
			try {
				File copyFile = new File(filename);
				FileOutputStream copyStream = new FileOutputStream(copyFile);
				InputStream iStream = context.getContentResolver().openInputStream(uri);
				FileUtils.copy(iStream, copyStream);
				return copyFile;
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * @description 保存音乐到公共目录
	 */
	public boolean saveMusicToMedia(Context context, MusicFileMedia musicMedia) throws Exception {
		if (musicMedia == null) {
			throw new Exception("媒体信息为空");
		}
		// Delegates to the generic save, which throws FileNotFoundException when the media's file
		// is missing.
		boolean isSuccess = saveFileToMedia(context, musicMedia);
		return isSuccess;
	}

	/**
	 * @description 保存影片到公共目录
	 */
	public boolean saveVideoToMedia(Context context, VideoFileMedia videoMedia) throws Exception {
		if (videoMedia == null) {
			throw new Exception("媒体信息为空");
		}
		boolean isSuccess = saveFileToMedia(context, videoMedia);
		return isSuccess;
	}

	/**
	 * @description 保存图片到公共目录
	 */
	public Uri saveImageToMedia(Context context, ImageFileMedia imageMedia) throws Exception {
		if (imageMedia == null) {
			throw new NotMediaException("媒体信息为空");
		}
		Uri uri = null;
		boolean isSuccess;
		// A bitmap takes precedence over file. It is encoded as lossless PNG, for which the
		// quality argument has no effect, into memory and then streamed to a new MediaStore row.
		if (imageMedia.bitmap != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			isSuccess = imageMedia.bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
			if (isSuccess) {
				ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
				// saveFileToMedia with a stream writes only on API 29 and above, so older versions
				// leave uri null here.
				uri = saveFileToMedia(context, imageMedia, bais);
			}
		} else if (imageMedia.file != null
				&& imageMedia.isFileExists()) {
			if (Build.VERSION.SDK_INT >= 29) {
				// A null target means the MediaStore insert failed, and the method then returns
				// null.
				Uri target = createMediaUri(imageMedia);
				if (target != null) {
					try (InputStream in = new FileInputStream(imageMedia.file);
						 OutputStream out = context.getContentResolver().openOutputStream(target)) {
						if (out != null) {
							FileUtils.copy(in, out);
							uri = target;
						}
					}
				}
				// The source is deleted only after the copy reached the new row, so on success the
				// image is moved into the shared collection.
				if (uri != null) {
					deleteFile(imageMedia.file);
				}
			} else {
				// Below API 29 the file stays where it is and only a media scan is requested, so
				// the returned Uri stays null.
				saveFileToMedia(context, imageMedia);
			}
		}
		return uri;
	}

	/**
	 * Inserts a row through createMediaUri and copies inputStream into it; the caller keeps
	 * ownership of inputStream and closes it.
	 */
	private Uri saveFileToMedia(Context context, FileMedia mediaBasic, InputStream inputStream) {
		if (Build.VERSION.SDK_INT >= 29) {
			Uri uri = createMediaUri(mediaBasic);
			if (uri == null) {
				return null;
			}
			try {
				OutputStream out = context.getContentResolver().openOutputStream(uri);
				if (out != null) {
					try {
						FileUtils.copy(inputStream, out);
					} finally {
						// Closed in finally, so the output descriptor is released even when the
						// copy throws.
						out.close();
					}
					return uri;
				}
			} catch (Exception e) {
				e.printStackTrace();
				return uri;
			}
		}
		return null;
	}

	public boolean saveFileToMedia(Context context, FileMedia media) throws FileNotFoundException {
		// The file is checked first, so a missing file throws before any MediaStore row is
		// inserted.
		if (!media.isFileExists()) {
			throw new FileNotFoundException();
		}
		boolean isSuccess = false;
		if (Build.VERSION.SDK_INT >= 29) {
			Uri uri = createMediaUri(media);
			if (uri == null) {
				return false;
			}
			try {
				OutputStream out = context.getContentResolver().openOutputStream(uri);
				if (out != null) {
					try (FileInputStream in = new FileInputStream(media.file)) {
						FileUtils.copy(in, out);
					} finally {
						out.close();
					}
					// The source file is deleted after its content is written to the new row.
					deleteFile(media.file);
					isSuccess = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			//发送广播更新媒体资源
			context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE
					, Uri.parse("file://" + media.file)));
		}
		return isSuccess;
	}

	private Uri createMediaUri(FileMedia media) {
		// The subclass picks the collection and the columns; a plain FileMedia falls through to
		// the generic Files collection with empty values.
		ContentResolver resolver = AppUtils.getContext().getContentResolver();
		Uri contentUri = null;
		ContentValues cv = new ContentValues();
		contentUri = MediaStore.Files.getContentUri("external");
		if (media instanceof ImageFileMedia) {
			cv.put(MediaStore.Images.Media.DISPLAY_NAME, media.fileName);
			cv.put(MediaStore.Images.Media.MIME_TYPE, media.mimeType);
			if (Build.VERSION.SDK_INT >= 29) {
				// RELATIVE_PATH exists only from API 29, where FileConfig's get*Dir methods return
				// the matching relative form, such as Pictures/appDirName.
				cv.put(MediaStore.MediaColumns.RELATIVE_PATH, media.dir);
			}
			contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		} else if (media instanceof MusicFileMedia) {
			cv.put(MediaStore.Audio.Media.DISPLAY_NAME, media.fileName);
			cv.put(MediaStore.Audio.Media.MIME_TYPE, media.mimeType);
			if (Build.VERSION.SDK_INT >= 29) {
				cv.put(MediaStore.MediaColumns.RELATIVE_PATH, media.dir);
			}
			contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
		} else if (media instanceof VideoFileMedia) {
			cv.put(MediaStore.Video.Media.DISPLAY_NAME, media.fileName);
			cv.put(MediaStore.Video.Media.MIME_TYPE, media.mimeType);
			if (Build.VERSION.SDK_INT >= 29) {
				cv.put(MediaStore.MediaColumns.RELATIVE_PATH, media.dir);
			}
			contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
		} else if (media instanceof DownloadFileMedia) {
			// The Downloads collection exists only from API 29, so older versions get null, which
			// callers treat as a failed insert.
			if (Build.VERSION.SDK_INT < 29) {
				return null;
			}
			cv.put(MediaStore.Downloads.DISPLAY_NAME, media.fileName);
			cv.put(MediaStore.Downloads.MIME_TYPE, media.mimeType);
			cv.put(MediaStore.Downloads.RELATIVE_PATH, media.dir);
			contentUri = MediaStore.Downloads.getContentUri("external");
		}
		// insert can return null, and each caller in this class checks for that before opening a
		// stream.
		return resolver.insert(contentUri, cv);
	}

	private Uri createDownloadFile(String filename, String relativePath, String mimeType) {
		ContentResolver resolver = AppUtils.getContext().getContentResolver();
		ContentValues cv = new ContentValues();
		// Inserts into the Images collection and uses mimeType exactly as passed.
		cv.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
		cv.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
		if (Build.VERSION.SDK_INT >= 29) {
			cv.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
		}
		return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
	}

	public Uri createImageFile(String filename, String relativePath, String mimeType) {
		ContentResolver resolver = AppUtils.getContext().getContentResolver();
		ContentValues cv = new ContentValues();
		cv.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
		// mimeType is a subtype only, so "png" becomes "image/png", which matches what getMimeType
		// returns.
		cv.put(MediaStore.Images.Media.MIME_TYPE, "image/" + mimeType);
		if (Build.VERSION.SDK_INT >= 29) {
			cv.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
		}
		return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
	}

	public void deleteFileFromMedia(Uri uri) {
		// A null selection deletes only the row that the Uri identifies.
		AppUtils.getContext().getContentResolver().delete(uri, null, null);
	}

	/**
	 * @Define 文件大小的单位
	 */
	public static class FileSizeUnit {
		/**
		 * Codes read by getFormatSize(double, int): each step up multiplies by another 1024, and
		 * BYTE or an unknown code leaves the value unscaled.
		 */
		public static final int BYTE = 1;
		public static final int KB = 2;
		public static final int MB = 3;
		public static final int GB = 4;
		public static final int TB = 5;
		public static final int PB = 6;
	}

	@Retention(RetentionPolicy.SOURCE)
	@Target({ElementType.METHOD, ElementType.PARAMETER})
	@interface FileSize {
	}

	/**
	 * Scales size to bytes by 1024 raised to unit minus one. For example, 1.5 with MB becomes 1.5
	 * × 1048576 = 1572864 bytes, which is formatted as "1.50MB".
	 */
	public String getFormatSize(@FileSize double size, int unit) {
		try {
			BigDecimal KB = new BigDecimal(1024);
			BigDecimal fileSize = BigDecimal.valueOf(size);
			switch (unit) {
				case FileSizeUnit.KB:
					fileSize = fileSize.multiply(KB.pow(1));
					break;
				case FileSizeUnit.MB:
					fileSize = fileSize.multiply(KB.pow(2));
					break;
				case FileSizeUnit.GB:
					fileSize = fileSize.multiply(KB.pow(3));
					break;
				case FileSizeUnit.TB:
					fileSize = fileSize.multiply(KB.pow(4));
					break;
				case FileSizeUnit.PB:
					fileSize = fileSize.multiply(KB.pow(5));
					break;
			}
			return getFormatSize(fileSize);
		} catch (Exception e) {
			// Any failure, for example NaN or infinity rejected by BigDecimal.valueOf, yields
			// "0KB".
			return "0KB";
		}
	}

	public String getFormatSize(String size, int unit) {
		if (TextUtils.isEmpty(size)) {
			return "0KB";
		}
		// parseDouble is outside any try, so non-numeric text throws NumberFormatException to the
		// caller, unlike the other String overloads.
		double byteValue = Double.parseDouble(size);
		return getFormatSize(byteValue, unit);
	}

	public String getFormatSize(String size, boolean isKB) {
		if (TextUtils.isEmpty(size)) {
			return "0KB";
		}
		// isKB multiplies by 1024 first, so "2" with isKB becomes 2048.0 bytes and formats as
		// "2.00KB".
		long kb = isKB ? 1024 : 1;
		try {
			double byteValue = Double.parseDouble(size);
			double fileSize = byteValue * kb;
			return getFormatSize(BigDecimal.valueOf(fileSize));
		} catch (Exception e) {
			return "0KB";
		}
	}

	public String getFormatSize(String size) {
		if (TextUtils.isEmpty(size)) {
			return "0KB";
		}
		try {
			double byteValue = Double.parseDouble(size);
			// The string is always read as kilobytes, so "512" becomes 524288.0 bytes and formats
			// as "512.00KB".
			double fileSize = byteValue * 1024d;
			return getFormatSize(BigDecimal.valueOf(fileSize));
		} catch (Exception e) {
			return "0KB";
		}
	}

	public long getFileSize(String size) {
		try {
			// Parses a whole number of bytes; decimals, null or any other text return 0.
			return Long.parseLong(size);
		} catch (Exception ignored) {
		}
		return 0;
	}

	public String getFormatSize(double fileSize) {
		return getFormatSize(BigDecimal.valueOf(fileSize));
	}

	/**
	 * @param fileSize 字节数
	 * @description 获取文件大小单位
	 */
	public String getFormatSize(BigDecimal fileSize) {
		BigDecimal KB = new BigDecimal(1024);
		// Below 1024 the value prints with its own scale, so BigDecimal.valueOf(512.0) gives
		// "512.0Byte(s)".
		if (fileSize.compareTo(KB) < 0) {
			return fileSize + "Byte(s)";
		}
		// Each division keeps the scale of the value being divided, so the result's precision
		// depends on how the input was built. BigDecimal.valueOf(1536.0) has scale 1 and gives
		// 1.5, shown as "1.50KB". new BigDecimal(1536) has scale 0, rounds to 2 and shows
		// "2.00KB".
		// A negative scale, as valueOf gives for doubles from 1E7 up, is raised to the scale that
		// valueOf gives smaller whole doubles.
		if (fileSize.scale() < 0) {
			fileSize = fileSize.setScale(1);
		}
		BigDecimal kc = fileSize.divide(KB, BigDecimal.ROUND_HALF_UP);
		if (kc.compareTo(KB) < 0) {
			kc = kc.setScale(2, BigDecimal.ROUND_HALF_UP);
			return kc.toPlainString() + "KB";
		}
		BigDecimal mc = kc.divide(KB, BigDecimal.ROUND_HALF_UP);
		if (mc.compareTo(KB) < 0) {
			mc = mc.setScale(2, BigDecimal.ROUND_HALF_UP);
			return mc.toPlainString() + "MB";
		}
		BigDecimal gc = mc.divide(KB, BigDecimal.ROUND_HALF_UP);
		if (gc.compareTo(KB) < 0) {
			gc = gc.setScale(2, BigDecimal.ROUND_HALF_UP);
			return gc.toPlainString() + "GB";
		}
		gc = gc.setScale(2, BigDecimal.ROUND_HALF_UP);
		return gc.toPlainString() + "TB";
	}

	public long getFileSize(File targetFile) {
		long size = 0;
		// length() is 0 for a missing file, so both null and missing files give 0.
		if (targetFile != null && targetFile.length() > 0) {
			size = targetFile.length();
		}
		return size;
	}

	/**
	 * Adds up file lengths recursively; any exception stops the walk and the sum reached so far is
	 * returned, so a path that can't be listed gives 0.
	 */
	public long getFolderSize(File targetFile) {
		long size = 0;
		try {
			File[] fileList = targetFile.listFiles();
			for (File file : fileList) {
				if (file.isDirectory()) {
					size += getFolderSize(file);
				} else {
					size += file.length();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return size;
	}

	public static class ImageFileMedia extends FileMedia {
		/**
		 * Values for setImageType; PICTURE is 1 and is the default, and DCIM is 2.
		 */
		public static final int PICTURE = 1;//Pictures
		public static final int DCIM = PICTURE << 1;//DCIM
		protected int imageType = PICTURE;
		/**
		 * When set, saveImageToMedia encodes this bitmap and ignores file.
		 */
		protected Bitmap bitmap;

		public ImageFileMedia() {
		}

		public ImageFileMedia(Bitmap bitmap) {
			this.bitmap = bitmap;
		}

		public ImageFileMedia setBitmap(Bitmap bitmap) {
			this.bitmap = bitmap;
			return this;
		}

		public ImageFileMedia setImageType(@Image int imageType) {
			this.imageType = imageType;
			return this;
		}

		public int getImageType() {
			return imageType;
		}

		public Bitmap getBitmap() {
			return bitmap;
		}

		@Retention(RetentionPolicy.SOURCE)
		@Target({ElementType.METHOD, ElementType.PARAMETER})
		@interface Image {
		}
	}

	public static class MusicFileMedia extends FileMedia {
	}

	public static class VideoFileMedia extends FileMedia {
	}

	public static class DownloadFileMedia extends FileMedia {
	}

	/**
	 * Builder-style holder whose setters return this so calls can chain; they return FileMedia, so
	 * subclass-only setters such as setBitmap must come first in a chain.
	 */
	public static class FileMedia {
		protected File file;
		protected String dir; //存放目录
		protected String id; //主键
		protected String fileName; //文件名称
		protected String mimeType; //文件类型

		public FileMedia() {
		}

		public boolean isFileExists() {
			// The save methods in this class call this before they read file.
			return file != null && file.exists();
		}

		public FileMedia(File file) {
		}

		public FileMedia setFile(File file) {
			this.file = file;
			return this;
		}

		public FileMedia setDir(String dir) {
			this.dir = dir;
			return this;
		}

		public FileMedia setId(String id) {
			this.id = id;
			return this;
		}

		public FileMedia setFileName(String fileName) {
			this.fileName = fileName;
			return this;
		}

		public FileMedia setMimeType(String mimeType) {
			this.mimeType = mimeType;
			return this;
		}

		public File getFile() {
			return file;
		}

		public String getDir() {
			return dir;
		}

		public String getId() {
			return id;
		}

		public String getFileName() {
			return fileName;
		}

		public String getMimeType() {
			return mimeType;
		}

		@Override
		public String toString() {
			// file is not included in the string.
			return "FileMedia{" +
					"dir='" + dir + '\'' +
					", id='" + id + '\'' +
					", fileName='" + fileName + '\'' +
					", mimeType='" + mimeType + '\'' +
					'}';
		}
	}

	public static class FileConfig {
		private final Context mContext;
		private String appDirName;

		public FileConfig(Context context) {
			mContext = context;
			// The folder name defaults to the package name; appDirName(String) can replace it
			// before the dir getters are called.
			appDirName = context.getPackageName();
		}

		/**
		 * @description 返回当前app名字
		 */
		public String getAppDirName() {
			return appDirName;
		}

		private String appendSubDir(String childDir) {
			// A null or empty child adds nothing, so getAppCache("") equals the bare cache path;
			// any other child gets a separator in front.
			if (TextUtils.isEmpty(childDir)) {
				return "";
			}
			return File.separator + childDir;
		}

		/**
		 * @param childDir 子路径
		 * @description sd卡私有目录
		 */
		public String getAppFile(String childDir) {
			// "" asks for the root of the app's external files folder; the method returns "" when
			// external storage isn't available.
			File appFileDir = mContext.getExternalFilesDir(childDir);
			return appFileDir != null ? appFileDir.getAbsolutePath() : "";
		}

		/**
		 * @description sd卡私有目录
		 */
		public String getAppFile() {
			return getAppFile("");
		}

		/**
		 * @param childDir 子路径
		 * @description 获取私有缓存目录
		 */
		public String getAppCache(String childDir) {
			// Concatenating a File into a string uses its path.
			return mContext.getCacheDir() + appendSubDir(childDir);
		}

		/**
		 * @description 获取私有缓存目录
		 */
		public String getAppCache() {
			return getAppCache("");
		}

		/**
		 * @param dirName app名称
		 * @description 设置app名称
		 */
		public FileConfig appDirName(String dirName) {
			appDirName = dirName;
			return this;
		}

		/**
		 * @param childDir 子路径
		 * @description 限当前APP文件夹下路径
		 */
		public String getDownloadDir(String childDir) {
			// On API 29 and above this yields a relative path such as Download/appDirName/child,
			// suitable for FileMedia.setDir; below that it is an absolute path.
			return getDownloadDir() + appendSubDir(childDir);
		}

		/**
		 * @param childDir 子路径
		 * @description 限当前APP文件夹下路径
		 */
		public String getAbsoluteDownloadDir(String childDir) {
			return getAbsoluteDownloadDir() + appendSubDir(childDir);
		}

		/**
		 * @description 获取公共下载目录的根目录
		 */
		public String getAbsoluteDownloadDir() {
			// Root for the absolute paths that the get*Dir methods use up to API 28.
			return Environment.getExternalStorageDirectory()
					+ File.separator + Environment.DIRECTORY_DOWNLOADS;
		}

		/**
		 * @description 下载的目录
		 */
		public String getDownloadDir() {
			String result;
			// Above API 28 this is a relative path under the public Downloads folder plus
			// appDirName, the form RELATIVE_PATH takes. Otherwise it is an absolute path on
			// external storage.
			if (Build.VERSION.SDK_INT > 28) {
				result = Environment.DIRECTORY_DOWNLOADS + File.separator + getAppDirName();
			} else {
				result = getAbsoluteDownloadDir();
			}
			return result;
		}

		/**
		 * @param childDir 子路径
		 * @description 限当前APP文件夹下路径
		 */
		public String getPictureDir(String childDir) {
			return getPictureDir() + appendSubDir(childDir);
		}

		/**
		 * @description 图片存储路径
		 */
		public String getPictureDir() {
			String result;
			// Same split as getDownloadDir.
			if (Build.VERSION.SDK_INT > 28) {
				result = Environment.DIRECTORY_PICTURES + File.separator + getAppDirName();
			} else {
				result = getAbsolutePictureDir();
			}
			return result;
		}

		/**
		 * @description 获取公共图片目录的根目录
		 */
		public String getAbsolutePictureDir() {
			return Environment.getExternalStorageDirectory()
					+ File.separator + Environment.DIRECTORY_PICTURES;
		}

		/**
		 * @param childDir 子路径
		 * @description 限当前APP文件夹下路径
		 */
		public String getDCIMDir(String childDir) {
			// Follows the same API split as getDownloadDir, under the DCIM folder.
			return getDCIMDir() + appendSubDir(childDir);
		}

		/**
		 * @description 照片存放目录
		 */
		public String getDCIMDir() {
			String result;
			if (Build.VERSION.SDK_INT > 28) {
				result = Environment.DIRECTORY_DCIM + File.separator + getAppDirName();
			} else {
				result = getAbsoluteDCIMDir();
			}
			return result;
		}

		/**
		 * @description 获取公共照片目录的根目录
		 */
		public String getAbsoluteDCIMDir() {
			return Environment.getExternalStorageDirectory()
					+ File.separator + Environment.DIRECTORY_DCIM;
		}

		/**
		 * @param childDir 子路径
		 * @description 限当前APP文件夹下路径
		 */
		public String getMusicDir(String childDir) {
			// Follows the same API split as getDownloadDir, under the Music folder.
			return getMusicDir() + appendSubDir(childDir);
		}

		/**
		 * @description 音乐目录
		 */
		public String getMusicDir() {
			String result;
			if (Build.VERSION.SDK_INT > 28) {
				result = Environment.DIRECTORY_MUSIC + File.separator + getAppDirName();
			} else {
				result = getAbsoluteMusicDir();
			}
			return result;
		}

		/**
		 * @description 获取公共音乐目录的根目录
		 */
		public String getAbsoluteMusicDir() {
			return Environment.getExternalStorageDirectory()
					+ File.separator + Environment.DIRECTORY_MUSIC;
		}
	}
}
