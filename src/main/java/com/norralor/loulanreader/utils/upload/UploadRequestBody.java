/*
 * Wraps a file as an OkHttp request body and reports upload progress while it is written. writeTo
 * streams the file through an UploadSink, which counts bytes and passes the running total and the
 * file length to the observer's onProgress.
 */
package com.norralor.loulanreader.utils.upload;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class UploadRequestBody extends RequestBody {
    private RequestBody mRequestBody;

    private FileUploadObserver mObserver;

    //构造函数赋值
    public UploadRequestBody(File file, FileUploadObserver<RequestBody> observer) {
        mRequestBody = RequestBody.create(MediaType.parse("application/form-data"), file);
        mObserver = observer;

    }

    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mRequestBody.contentLength();
    }


    /**
     * A Buffer target receives bytes directly with no progress. Other sinks are wrapped, and the
     * final flush is needed because Okio.buffer holds bytes until then.
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {

        //Buffer其实也是一个BufferSink
        if (sink instanceof Buffer) {
            //当前sink就是Buffer，直接写入，不统计进度
            //这里没有给他mBufferSink赋值
            mRequestBody.writeTo(sink);
        } else {

            //用统计进度的Sink包装目标sink
            BufferedSink bufferedSink = Okio.buffer(new UploadSink(sink));
            //  把 requestBody 里的内容倒到 Okio.buffer里边去
            mRequestBody.writeTo(bufferedSink);

            //刷出缓冲区
            bufferedSink.flush();

        }
    }

    //这个是关于进度条和IO流之间通信的，所以要用到一个ForwardingSink
    class UploadSink extends ForwardingSink {


        /**
         * Each writeTo creates a new UploadSink, so the count restarts at 0 if the body is written
         * again.
         */
        private long mProgress = 0;

        public UploadSink(Sink delegate) {
            super(delegate);
        }

        //source 是当前的buffer，byteCount是写入的字节数
        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            // For a 10000-byte file written as 8192 then 1808 bytes, the observer sees 8192/10000,
            // then 10000/10000.
            super.write(source, byteCount);

            //累计已写入的字节数
            mProgress += byteCount;
            if (null != mObserver) {
                mObserver.onProgress(mProgress, contentLength());
            }

        }


    }
}
