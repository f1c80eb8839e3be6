package com.torlenex.k12study.beans;

/**
 * The data of the SMS-code and image-captcha replies (/app/rechangeShortCode.json, /app/validate.json);
 * the callers only look at success or failure.
 */
public class SMSVerifyCode {
}
