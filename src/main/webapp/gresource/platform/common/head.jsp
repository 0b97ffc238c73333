<%@ page contentType="text/html;charset=UTF-8" %><%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %><%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %><%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %><%@ taglib prefix="g" uri="http://www.syvavex.org/gplat/tags" %><c:set var="ctx" value="${pageContext.request.contextPath}"/><!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>gplat</title>
<style>table{border-collapse:collapse}td,th{border:1px solid #ccc;padding:2px 6px}</style>
<script src="${ctx}/resource/js/list.js"></script>
</head><body>
<c:if test="${not empty message}"><p class="msg">${message}</p></c:if>
