// Stand-in for a file strategy that no OkDownload release contains: keeps the default behaviour of
// ProcessFileStrategy.
package com.liulishuo.okdownload.core.file;

public class CustomProcessFileStrategy extends ProcessFileStrategy {
}
