/*
 * Builds one shared Retrofit client lazily, with Gson conversion and a call adapter that turns
 * service methods returning LiveData<Result<T>> into requests. The factory unwraps the declared
 * type to find T and tells Retrofit to parse the body as BaseResult<T>. The adapter starts the
 * call once, when the LiveData first gets an active observer, and posts Success or Error from the
 * callback thread.
 */
package com.lanrotro.basicmodule.http

import androidx.lifecycle.LiveData
import com.lanrotro.basicmodule.R
import com.lanrotro.basicmodule.base.app.BaseApplication
import com.lanrotro.basicmodule.http.error.ResponseThrowable
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 服务端的 Retrofit，地址取自资源 base_url；接口可返回 LiveData<Result<T>>（由 BaseResult<T> 转换）。
 */
object RetrofitUtils {
    /**
     * Lazy, so the application instance and its base_url string are read only when the first
     * service is created.
     */
    val mRetrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(BaseApplication.getInstance().getString(R.string.base_url))
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun <T> getService(service: Class<T>): T = mRetrofit.create(service)

    private class LiveDataCallAdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            // Returning null lets Retrofit try other adapters. For example, LiveData<Result<User>>
            // passes both checks, gives dataType User, and is parsed as BaseResult<User>.
            if (getRawType(returnType) != LiveData::class.java) return null
            val resultType = getParameterUpperBound(0, returnType as ParameterizedType)
            if (getRawType(resultType) != Result::class.java) return null
            val dataType = getParameterUpperBound(0, resultType as ParameterizedType)
            return LiveDataCallAdapter<Any>(TypeToken.getParameterized(BaseResult::class.java, dataType).type)
        }
    }

    private class LiveDataCallAdapter<T>(private val responseType: Type) : CallAdapter<BaseResult<T>, LiveData<Result<T>>> {
        override fun responseType() = responseType

        override fun adapt(call: Call<BaseResult<T>>): LiveData<Result<T>> = object : LiveData<Result<T>>() {
            // A Call can run only once, and onActive fires again each time observers return after
            // going inactive, so this flag stops a second enqueue.
            private var started = false

            override fun onActive() {
                if (started) return
                started = true
                call.enqueue(object : Callback<BaseResult<T>> {
                    override fun onResponse(call: Call<BaseResult<T>>, response: Response<BaseResult<T>>) {
                        val body = response.body()
                        postValue(
                            when {
                                // A non-2xx response has no body, so its HTTP status code and
                                // message become the error.
                                body == null -> Result.Error(ResponseThrowable(response.code(), response.message()))
                                body.isSuccess -> Result.Success(body.data)
                                else -> Result.Error(ResponseThrowable(body.ret, body.msg))
                            }
                        )
                    }

                    override fun onFailure(call: Call<BaseResult<T>>, t: Throwable) {
                        postValue(Result.Error(ResponseThrowable(t)))
                    }
                })
            }
        }
    }
}
