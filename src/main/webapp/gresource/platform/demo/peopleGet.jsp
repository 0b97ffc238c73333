<%@ include file="/gresource/platform/common/head.jsp" %>
<p>姓名：${people.peopleName}</p><p>性别：${people.sexString}</p><p>年龄：${people.peopleAge}</p><p>电话：${people.peoplePhone}</p><p>地址：${people.peopleAddress}</p>
<p>社团：<c:forEach items="${clublist}" var="c"><c:forEach items="${peoClub}" var="k"><c:if test="${k==c.clubId}">${c.clubName} </c:if></c:forEach></c:forEach></p><a href="list">返回</a>
</body></html>
