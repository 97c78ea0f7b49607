/*
 * Holds the display strings for one list row, plus a background color fixed at construction; the
 * adapter reads each getter on every bind and checks the result text for "yes".
 */
package com.lordavio.rowingresultapp;

public class CustomData {

		
		private String header;
		public void setHeader(String header) {
			this.header = header;
		}
		public void setdId(String did) {
			this.did = did;
		}
		public void setId(String id) {
			this.id = id;
		}
		public void setSubject(String subject) {
			this.subject = subject;
		}
		/**
		 * setDoAssignment and setDoSubmission store into the fields read by getAssignment and
		 * getSubmission.
		 */
		public void setDoAssignment(String assignment) {
			this.assignment = assignment;
		}
		public void setDoSubmission(String submission) {
			this.submission = submission;
		}
		public void setResult(String result) {
			this.result=result;
		}
		private String did;
		private String id;
		private String subject;
		private String assignment;
		private String submission;
		private String result;
		private int mBackgroundColor;
		
		/**
		 * Only the color is set here; each string stays null until its setter runs.
		 */
		public CustomData(int backgroundColor) {
		        mBackgroundColor = backgroundColor;
		}
		public String getHeader(){
			return this.header;
		}
		public String getdId(){
			return this.did;
		}
		public String getId(){
			return this.id;
		}
		public String getAssignment(){
			return this.assignment;
		}
		public String getSubject(){
			return this.subject;
		}
		public String getSubmission(){
			return this.submission;
		}
		public String getResult()
		{
			return this.result;
		}
		public int getBackgroundColor() {
	        return mBackgroundColor;
	    }
	}
