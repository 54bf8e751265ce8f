/*
 * Retrofit converter that turns a response body into T, first unwrapping a code/msg/data envelope.
 * It reads the body as a string and parses it with JSONTokener. If the result is an object with a
 * "code", code 1303 clears the stored token and fails, and any other non-200 code that has a "msg"
 * fails with that message. Otherwise a non-null "data" replaces the string before Gson
 * deserializes it into mType. JSON and Gson syntax errors become an ApiException with code 0.
 */
package com.cydenex.wanwujie.cport.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.garvetra.base.utils.SpUtils;
import com.cydenex.wanwujie.cport.AppContext;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Converter;

public class WrapperResponseBodyConverter<T> implements Converter<ResponseBody, T>
{

    private static final String TAG = WrapperResponseBodyConverter.class.getSimpleName();

    private final Type mType;

    WrapperResponseBodyConverter(Type mType)
    {
        this.mType = mType;
    }

    @Override
    public T convert(ResponseBody value) throws IOException
    {
        try
        {
            // string() consumes the body, so this is the only read of it.
            String responseString = value.string();
            // An empty body is rejected.
            if (TextUtils.isEmpty(responseString))
            {
                throw new ApiException(0, "System error, please try again later");
            }
            JSONTokener jsonParser = new JSONTokener(responseString);

            Object nextValue = jsonParser.nextValue();
            // Non-object JSON, such as an array, skips unwrapping and goes to Gson whole.
            if (nextValue instanceof JSONObject)
            {
                JSONObject jsonObject = (JSONObject) nextValue;
                if (jsonObject.has("code"))
                {
                    // getString converts numbers to text, so a numeric 200 and a string "200"
                    // compare the same.
                    String codeStr = jsonObject.getString("code");
                    // Token expired: drop the stored token and ask for a new login
                    if (TextUtils.equals("1303", codeStr))
                    {
                        SpUtils.remove(AppContext.getInstance(), "token");
                        throw new ApiException(Integer.parseInt(codeStr.trim()), "请重新登陆");
                    } else if (!TextUtils.isEmpty(codeStr) && !TextUtils.equals("200", codeStr))
                    {
                        // A non-200 code without a "msg" is not rejected and falls through to
                        // unwrapping.
                        if (jsonObject.has("msg"))
                        {
                            // A code that isn't an integer, such as "E1", makes parseInt throw
                            // NumberFormatException, which the catch below does not cover.
                            throw new ApiException(Integer.parseInt(codeStr.trim()), jsonObject.getString("msg"));
                        }
                    }
                    // Unwrap the payload when present
                    if (jsonObject.has("data"))
                    {
                        if (!jsonObject.isNull("data"))
                        {
                            // Example: {"code":200,"data":{"id":1}} hands Gson just {"id":1}. With
                            // "data":null, Gson receives the whole envelope instead.
                            responseString = jsonObject.opt("data").toString();
                        }
                    }
                }
            }
            return new Gson().fromJson(responseString, mType);

        } catch (JSONException | JsonSyntaxException e)
        {
            // Malformed JSON and Gson type mismatches both end here with code 0 and an empty
            // message.
            throw new ApiException(0, "");
        }
    }
}
